/*
 * Starts an MCP server as a child process from a command, arguments and environment, and talks to
 * it through a synchronous MCP client over the process's stdin and stdout. connect returns a live
 * connection that the caller must close; listTools and callTool each open a connection, use it
 * once and close it, so every such call starts a fresh process. Failures while starting or calling
 * are rethrown as McpProxyException.
 */
package ai.aldelio.mcp.proxy;

import io.modelcontextprotocol.client.McpClient;
import io.modelcontextprotocol.client.McpSyncClient;
import io.modelcontextprotocol.client.transport.ServerParameters;
import io.modelcontextprotocol.client.transport.StdioClientTransport;
import io.modelcontextprotocol.json.McpJsonDefaults;
import io.modelcontextprotocol.json.TypeRef;
import io.modelcontextprotocol.spec.McpSchema;
import reactor.core.publisher.Mono;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** McpProxy that starts each server as a child process and speaks MCP over stdio. */
public class StdioMcpProxy implements McpProxy {

    @Override
    public List<McpTool> listTools(McpStdioSpawn spawn) {
        try (McpConnection connection = connect(spawn)) {
            return connection.listTools();
        }
    }

    @Override
    public McpResult callTool(McpStdioSpawn spawn, String toolName, Map<String, Object> args) {
        try (McpConnection connection = connect(spawn)) {
            return connection.callTool(toolName, args);
        }
    }

    @Override
    public McpConnection connect(McpStdioSpawn spawn) {
        McpSyncClient client = McpClient.sync(new StdioClientTransport(ServerParameters.builder(spawn.command())
                .args(spawn.args()).env(spawn.env()).build(), McpJsonDefaults.getMapper()) {
            // One send at a time: the client also sends from its own threads.
            @Override
            public synchronized Mono<Void> sendMessage(McpSchema.JSONRPCMessage message) {
                return super.sendMessage(message);
            }
        }).build();
        try {
            // Initialization must succeed before the connection is handed out; if it throws, the
            // client is closed here, since no caller will ever hold it, and the error is wrapped
            // with the command.
            client.initialize();
        } catch (RuntimeException e) {
            client.close();
            throw new McpProxyException(spawn.command(), e);
        }
        return new Connection(client);
    }

    private record Connection(McpSyncClient client) implements McpConnection {

        @Override
        public List<McpTool> listTools() {
            // Each tool's inputSchema is converted by the MCP JSON mapper into a plain map, so
            // callers can read keys such as "properties" without MCP schema types.
            return client.listTools().tools().stream().map(tool -> new McpTool(tool.name(), tool.description(),
                    McpJsonDefaults.getMapper().convertValue(tool.inputSchema(), new TypeRef<Map<String, Object>>() { })))
                    .toList();
        }

        @Override
        public McpResult callTool(String toolName, Map<String, Object> args) {
            try {
                McpSchema.CallToolResult result = client.callTool(new McpSchema.CallToolRequest(toolName, args));
                // Only text content is kept, joined with newlines; other content kinds are
                // dropped, and a null error flag counts as false.
                return new McpResult(result.content().stream().filter(McpSchema.TextContent.class::isInstance)
                        .map(content -> ((McpSchema.TextContent) content).text()).collect(Collectors.joining("\n")),
                        Boolean.TRUE.equals(result.isError()));
            } catch (RuntimeException e) {
                throw new McpProxyException(toolName, e);
            }
        }

        @Override
        public boolean isHealthy() {
            try {
                // Any RuntimeException from ping, including on a closed client, reports unhealthy
                // instead of propagating.
                client.ping();
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public void close() {
            client.closeGracefully();
        }
    }
}
