/*
 * Roles a chat message can take: system, user, assistant or tool.
 */
package ai.aldelio.llm.domain;

public enum MessageRole {
    SYSTEM,
    USER,
    ASSISTANT,
    TOOL
}
