package ai.aldelio.mcp.proxy;

import java.util.List;
import java.util.Map;

/**
 * A long-lived connection to an MCP server, reused across calls.
 * Callers close it when done.
 */
public interface McpConnection extends AutoCloseable {

    /**
     * Lists tools over this open connection, so repeated calls reuse it instead of spawning a new
     * server.
     */
    List<McpTool> listTools();

    McpResult callTool(String toolName, Map<String, Object> args);

    boolean isHealthy();

    @Override
    void close();
}
