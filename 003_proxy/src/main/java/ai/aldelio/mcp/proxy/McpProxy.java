package ai.aldelio.mcp.proxy;

import java.util.List;
import java.util.Map;

/**
 * Abstraction over the MCP transport layer.
 *
 * <p>Three operations are offered: list tools, call a tool, or open a
 * connection for repeated calls. Each accepts the full
 * {@link McpStdioSpawn} descriptor.
 */
public interface McpProxy {

    /** Lists the tools offered by the spawned server. */
    List<McpTool> listTools(McpStdioSpawn spawn);

    /** Calls one tool on the spawned server. */
    McpResult callTool(McpStdioSpawn spawn, String toolName, Map<String, Object> args);

    /**
     * Opens a long-lived connection. Caller is responsible for closing.
     */
    McpConnection connect(McpStdioSpawn spawn);
}
