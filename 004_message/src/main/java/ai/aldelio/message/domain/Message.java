package ai.aldelio.message.domain;

import java.util.Map;
import java.util.UUID;

/** 对话中的一条消息。 */
public record Message(UUID id, UUID conversationId, int sequence, UUID senderId, ParticipantType senderType,
                      MessageType type, String content, UUID replyToMessageId, Integer tokenCount,
                      Map<String, Object> metadata, Long durationMs) {
}
