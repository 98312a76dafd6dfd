/*
 * Lists the four states a conversation can be in.
 */
package ai.aldelio.message.domain;

/**
 * 对话状态。
 */
public enum ConversationStatus {
    OPEN,
    CLOSED,
    ARCHIVED,
    ESCALATED
}
