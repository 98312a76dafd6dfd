package ai.aldelio.mcp.proxy;

import java.util.Map;

/**
 * One MCP tool entry: name, description and input schema.
 */
public record McpTool(
        String name,
        String description,
        Map<String, Object> inputSchema
) {}
