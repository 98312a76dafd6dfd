/*
 * Lists the five kinds of conversation a conversation can be.
 */
package ai.aldelio.message.domain;

/**
 * 对话类型。
 */
public enum ConversationType {
    USER_AGENT,
    AGENT_AGENT,
    GROUP,
    SUPPORT,
    TASK
}
