/*
 * Implements conversation and message operations over two repositories: conversations are created
 * open with a random id, and messages are appended with a sequence taken from the current message
 * count. Every update to an existing message loads it through its conversation, builds a new
 * record with the changed fields and saves it under the same id and sequence. Lookups of a missing
 * conversation or message end in NoSuchElementException from orElseThrow.
 */
package ai.aldelio.message.service;

import ai.aldelio.common.Namespace;
import ai.aldelio.common.PageRequest;
import ai.aldelio.message.domain.Conversation;
import ai.aldelio.message.domain.ConversationHistory;
import ai.aldelio.message.domain.ConversationStatus;
import ai.aldelio.message.domain.ConversationType;
import ai.aldelio.message.domain.Message;
import ai.aldelio.message.domain.MessageType;
import ai.aldelio.message.domain.Participant;
import ai.aldelio.message.domain.ParticipantType;
import ai.aldelio.message.port.in.ConversationManager;
import ai.aldelio.message.port.out.ConversationRepository;
import ai.aldelio.message.port.out.MessageRepository;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/** 基于会话与消息仓储的 ConversationManager 实现。 */
public class ConversationService implements ConversationManager {

    private final ConversationRepository conversations;
    private final MessageRepository messages;

    public ConversationService(ConversationRepository conversations, MessageRepository messages) {
        this.conversations = conversations;
        this.messages = messages;
    }

    @Override
    public Conversation createConversation(Namespace namespace, String title,
            ConversationType type, List<Participant> participants) {
        return conversations.save(new Conversation(UUID.randomUUID(), namespace, title, type,
                ConversationStatus.OPEN, participants));
    }

    @Override
    public Optional<Conversation> findById(UUID conversationId) {
        return conversations.findById(conversationId);
    }

    @Override
    public List<Conversation> listByNamespace(Namespace namespace, PageRequest pageRequest) {
        return conversations.findByNamespace(namespace, pageRequest);
    }

    @Override
    public List<Message> loadHistory(UUID conversationId, PageRequest pageRequest) {
        return messages.findByConversationId(conversationId, pageRequest);
    }

    @Override
    public ConversationHistory loadCompleteHistory(UUID conversationId) {
        // Fails with NoSuchElementException when the conversation is missing; all messages are
        // fetched as a single page of Integer.MAX_VALUE items.
        return new ConversationHistory(conversations.findById(conversationId).orElseThrow(),
                messages.findByConversationId(conversationId, new PageRequest(0, Integer.MAX_VALUE)));
    }

    @Override
    public Message addMessageToConversation(UUID conversationId, UUID senderId, ParticipantType senderType,
            MessageType type, String content, UUID replyToMessageId) {
        // The short form stores no token count and empty metadata.
        return addMessageToConversation(conversationId, senderId, senderType, type, content, replyToMessageId,
                null, Map.of());
    }

    @Override
    public Message addMessageToConversation(UUID conversationId, UUID senderId, ParticipantType senderType,
            MessageType type, String content, UUID replyToMessageId,
            Integer tokenCount, Map<String, Object> metadata) {
        // Only checks that the conversation exists, so a message is never saved under an unknown
        // conversation id.
        conversations.findById(conversationId).orElseThrow();
        // The sequence is the number of messages stored at this moment: with three messages
        // present, the new one gets 3, so the first message of a conversation gets 0.
        return messages.save(new Message(UUID.randomUUID(), conversationId,
                messages.countByConversationId(conversationId), senderId, senderType, type, content,
                replyToMessageId, tokenCount, metadata, null));
    }

    @Override
    public void compressMessage(UUID conversationId, UUID messageId, String summary, Integer summaryTokenCount) {
        Message message = messages.findById(conversationId, messageId).orElseThrow();
        // The summary replaces the content and its token count replaces the stored one; sequence,
        // metadata and duration stay.
        saveCopy(message, summary, summaryTokenCount, message.durationMs());
    }

    @Override
    public void updateTokenCount(UUID conversationId, UUID messageId, int tokenCount) {
        Message message = messages.findById(conversationId, messageId).orElseThrow();
        saveCopy(message, message.content(), tokenCount, message.durationMs());
    }

    @Override
    public void updateDurationMs(UUID conversationId, UUID messageId, long durationMs) {
        Message message = messages.findById(conversationId, messageId).orElseThrow();
        saveCopy(message, message.content(), message.tokenCount(), durationMs);
    }

    @Override
    public int deleteMessages(UUID conversationId, int fromSequenceInclusive, int toSequenceExclusive) {
        // The result is the drop in message count across the delete, so it counts only messages
        // that were actually removed; an empty or out-of-range span returns 0.
        int before = messages.countByConversationId(conversationId);
        messages.deleteBySequenceRange(conversationId, fromSequenceInclusive, toSequenceExclusive);
        return before - messages.countByConversationId(conversationId);
    }

    private void saveCopy(Message message, String content, Integer tokenCount, Long durationMs) {
        // Records are immutable, so each change is written as a full copy; every field not passed
        // in is taken from the loaded message.
        messages.save(new Message(message.id(), message.conversationId(), message.sequence(), message.senderId(),
                message.senderType(), message.type(), content, message.replyToMessageId(), tokenCount,
                message.metadata(), durationMs));
    }
}
