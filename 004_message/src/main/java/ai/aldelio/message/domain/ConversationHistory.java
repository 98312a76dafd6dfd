package ai.aldelio.message.domain;

import java.util.List;

/** 对话及其全部消息。 */
public record ConversationHistory(Conversation conversation, List<Message> messages) {
}
