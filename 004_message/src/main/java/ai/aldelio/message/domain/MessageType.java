/*
 * Lists the seven kinds a message can be, from chat to system.
 */
package ai.aldelio.message.domain;

/**
 * 消息类型。
 */
public enum MessageType {
    CHAT,
    TOOL_CALL,
    TOOL_DISPATCHED,
    TOOL_RESULT,
    APPROVAL_REQUEST,
    APPROVAL_RESPONSE,
    SYSTEM
}
