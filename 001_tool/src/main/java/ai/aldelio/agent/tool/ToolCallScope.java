/*
 * Bundles namespace, user, session and agent definition IDs passed when tool factories create
 * tools.
 */
package ai.aldelio.agent.tool;

import ai.aldelio.common.Namespace;

import java.util.UUID;

public record ToolCallScope(
        Namespace namespace,
        String userId,
        UUID sessionId,
        UUID agentDefinitionId) {
}
