package ai.aldelio.message.domain;

import ai.aldelio.common.Namespace;

import java.util.List;
import java.util.UUID;

/** 对话。 */
public record Conversation(UUID id, Namespace namespace, String title, ConversationType type,
                           ConversationStatus status, List<Participant> participants) {
}
