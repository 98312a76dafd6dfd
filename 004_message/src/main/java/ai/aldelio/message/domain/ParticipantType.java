/*
 * Says whether a participant or message sender is a user or an agent.
 */
package ai.aldelio.message.domain;

/**
 * 参与者类型。
 */
public enum ParticipantType {
    USER,
    AGENT
}
