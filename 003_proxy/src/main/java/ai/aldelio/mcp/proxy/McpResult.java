package ai.aldelio.mcp.proxy;

/** A tool result: its text parts joined with newlines, and the server's error flag. */
public record McpResult(String text, boolean isError) {
}
