package ai.aldelio.mcp.proxy;

/** A tool result: its text parts and the server's error flag. */
public record McpResult(String text, boolean isError) {
}
