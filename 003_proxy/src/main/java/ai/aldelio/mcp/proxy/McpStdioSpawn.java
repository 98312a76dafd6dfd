package ai.aldelio.mcp.proxy;

import java.util.List;
import java.util.Map;

/** How to start a stdio MCP server. */
public record McpStdioSpawn(String command, List<String> args, Map<String, String> env) {
}
