package ai.aldelio.message.domain;

import java.util.UUID;

/** 对话参与者。 */
public record Participant(UUID id, ParticipantType type) {
}
