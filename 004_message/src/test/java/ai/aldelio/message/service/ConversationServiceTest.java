package ai.aldelio.message.service;

import ai.aldelio.common.Namespace;
import ai.aldelio.common.PageRequest;
import ai.aldelio.message.adapter.out.InMemoryConversationStore;
import ai.aldelio.message.domain.Conversation;
import ai.aldelio.message.domain.ConversationHistory;
import ai.aldelio.message.domain.ConversationStatus;
import ai.aldelio.message.domain.ConversationType;
import ai.aldelio.message.domain.Message;
import ai.aldelio.message.domain.MessageType;
import ai.aldelio.message.domain.Participant;
import ai.aldelio.message.domain.ParticipantType;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConversationServiceTest {

    private final InMemoryConversationStore store = new InMemoryConversationStore();
    private final ConversationService service = new ConversationService(store, store);
    private final Namespace namespace = new Namespace("acme");
    private final UUID user = UUID.randomUUID();
    private final Conversation conversation = service.createConversation(namespace, "help", ConversationType.USER_AGENT,
            List.of(new Participant(user, ParticipantType.USER), new Participant(UUID.randomUUID(), ParticipantType.AGENT)));

    private Message add(UUID conversationId) {
        return service.addMessageToConversation(conversationId, user, ParticipantType.USER, MessageType.CHAT, "hi", null);
    }

    private Message message(Message message, String content, Integer tokenCount, Long durationMs) {
        return new Message(message.id(), conversation.id(), 0, user, ParticipantType.USER, MessageType.CHAT, content,
                null, tokenCount, Map.of("k", "v"), durationMs);
    }

    @Test
    void createsFindsAndListsByNamespace() {
        service.createConversation(new Namespace("other"), "x", ConversationType.TASK, List.of());

        assertEquals(ConversationStatus.OPEN, conversation.status());
        assertEquals(conversation, service.findById(conversation.id()).orElseThrow());
        assertTrue(service.findById(UUID.randomUUID()).isEmpty());
        assertEquals(List.of(conversation), service.listByNamespace(namespace, new PageRequest(0, 10)));
    }

    @Test
    void addsMessagesInSequenceAndLoadsHistory() {
        Message first = add(conversation.id());
        Message second = service.addMessageToConversation(conversation.id(), user, ParticipantType.AGENT,
                MessageType.CHAT, "hello", first.id(), 7, Map.of());
        Message third = add(conversation.id());

        assertEquals(List.of(0, 1, 2), List.of(first.sequence(), second.sequence(), third.sequence()));
        assertEquals(List.of(third), service.loadHistory(conversation.id(), new PageRequest(1, 2)));
        assertEquals(new ConversationHistory(conversation, List.of(first, second, third)),
                service.loadCompleteHistory(conversation.id()));
    }

    @Test
    void updatesChangeOnlyTheirFields() {
        Message message = service.addMessageToConversation(conversation.id(), user, ParticipantType.USER,
                MessageType.CHAT, "a long text", null, 40, Map.of("k", "v"));

        service.compressMessage(conversation.id(), message.id(), "short", 5);
        assertEquals(message(message, "short", 5, null), store.findById(conversation.id(), message.id()).orElseThrow());
        service.updateTokenCount(conversation.id(), message.id(), 9);
        service.updateDurationMs(conversation.id(), message.id(), 120L);
        assertEquals(message(message, "short", 9, 120L), store.findById(conversation.id(), message.id()).orElseThrow());
    }

    @Test
    void deletesARangeAndRejectsAnUnknownConversation() {
        add(conversation.id());
        add(conversation.id());
        Message third = add(conversation.id());

        assertEquals(2, service.deleteMessages(conversation.id(), 0, 2));
        assertEquals(List.of(third), service.loadCompleteHistory(conversation.id()).messages());
        assertThrows(NoSuchElementException.class, () -> add(UUID.randomUUID()));
    }
}
