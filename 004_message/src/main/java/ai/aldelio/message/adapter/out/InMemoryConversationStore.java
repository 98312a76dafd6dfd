/*
 * Keeps conversations and messages in two insertion-ordered maps keyed by id and serves both
 * repository ports from them. Saving with an existing id replaces the entry while keeping its
 * place in the order. Namespace listings follow insertion order, message listings are sorted by
 * sequence, and both are cut into pages by the shared page helper.
 */
package ai.aldelio.message.adapter.out;

import ai.aldelio.common.Namespace;
import ai.aldelio.common.PageRequest;
import ai.aldelio.message.domain.Conversation;
import ai.aldelio.message.domain.Message;
import ai.aldelio.message.port.out.ConversationRepository;
import ai.aldelio.message.port.out.MessageRepository;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

/** 内存中的会话与消息存储，不加锁。 */
public class InMemoryConversationStore implements ConversationRepository, MessageRepository {

    private final Map<UUID, Conversation> conversations = new LinkedHashMap<>();
    private final Map<UUID, Message> messages = new LinkedHashMap<>();

    @Override
    public Conversation save(Conversation conversation) {
        conversations.put(conversation.id(), conversation);
        return conversation;
    }

    @Override
    public Optional<Conversation> findById(UUID conversationId) {
        return Optional.ofNullable(conversations.get(conversationId));
    }

    @Override
    public List<Conversation> findByNamespace(Namespace namespace, PageRequest pageRequest) {
        return page(conversations.values().stream().filter(c -> namespace.equals(c.namespace())), pageRequest);
    }

    @Override
    public Message save(Message message) {
        messages.put(message.id(), message);
        return message;
    }

    @Override
    public List<Message> findByConversationId(UUID conversationId, PageRequest pageRequest) {
        return page(messagesOf(conversationId).sorted(Comparator.comparingInt(Message::sequence)), pageRequest);
    }

    @Override
    public Optional<Message> findById(UUID conversationId, UUID messageId) {
        // A message found under another conversation is treated as absent, so a message cannot be
        // fetched through the wrong conversation id.
        return Optional.ofNullable(messages.get(messageId)).filter(m -> m.conversationId().equals(conversationId));
    }

    @Override
    public int countByConversationId(UUID conversationId) {
        return (int) messagesOf(conversationId).count();
    }

    @Override
    public void deleteBySequenceRange(UUID conversationId, int fromSequenceInclusive, int toSequenceExclusive) {
        // The range is half-open: from 0 to 2 removes sequences 0 and 1 and keeps 2.
        messages.values().removeIf(m -> m.conversationId().equals(conversationId)
                && m.sequence() >= fromSequenceInclusive && m.sequence() < toSequenceExclusive);
    }

    private Stream<Message> messagesOf(UUID conversationId) {
        return messages.values().stream().filter(m -> m.conversationId().equals(conversationId));
    }

    private static <T> List<T> page(Stream<T> items, PageRequest pageRequest) {
        // The offset is page times size, computed as a long so that a large page or a size such as
        // Integer.MAX_VALUE does not overflow int; page 1 of size 2 skips two items and takes the
        // next two.
        return items.skip((long) pageRequest.page() * pageRequest.size()).limit(pageRequest.size()).toList();
    }
}
