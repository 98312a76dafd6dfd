package ai.aldelio.mcp.proxy;

/**
 * Unchecked exception for MCP proxy failures. Carries the original
 * throwable as the cause.
 */
public class McpProxyException extends RuntimeException {
    /**
     * Unchecked, so interface callers need no throws clauses; the cause keeps the transport
     * failure.
     */
    public McpProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
