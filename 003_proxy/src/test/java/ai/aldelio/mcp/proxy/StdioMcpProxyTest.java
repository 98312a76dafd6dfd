/*
 * Runs against an mcp-server-everything process started with the "stdio" argument, so that command
 * must be on the PATH; the MARK variable lets get-env show that the spawn environment reaches the
 * server.
 */
package ai.aldelio.mcp.proxy;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StdioMcpProxyTest {

    private final StdioMcpProxy proxy = new StdioMcpProxy();
    private final McpStdioSpawn server = new McpStdioSpawn("mcp-server-everything", List.of("stdio"), Map.of("MARK", "m42"));

    @Test
    void listsAndCallsTools() {
        assertTrue(proxy.listTools(server).stream().anyMatch(tool -> tool.name().equals("echo")
                && tool.inputSchema().get("properties") instanceof Map<?, ?> properties && properties.containsKey("message")));
        McpResult sum = proxy.callTool(server, "get-sum", Map.of("a", 2, "b", 3));
        assertTrue(sum.text().contains("5") && !sum.isError());
        // An unknown tool comes back as a result with the error flag set, not as an exception.
        assertTrue(proxy.callTool(server, "none", Map.of()).isError());
        assertTrue(proxy.callTool(server, "get-env", Map.of()).text().contains("m42"));
    }

    @Test
    void connectsUntilClosed() {
        McpConnection connection = proxy.connect(server);
        assertTrue(connection.callTool("echo", Map.of("message", "b2")).text().contains("b2") && connection.isHealthy());
        connection.close();
        // After close the same connection must report unhealthy, and a command that cannot start
        // fails in connect itself.
        assertFalse(connection.isHealthy());
        assertThrows(McpProxyException.class, () -> proxy.connect(new McpStdioSpawn("none", List.of(), Map.of())));
    }
}
