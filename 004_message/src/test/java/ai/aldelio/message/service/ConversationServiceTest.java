/*
 * Drives ConversationService over one InMemoryConversationStore serving as both repositories,
 * walking a conversation from creation through adding, paging, updating and deleting messages.
 */
package ai.aldelio.message.service;

import ai.aldelio.common.Namespace;
import ai.aldelio.common.PageRequest;
import ai.aldelio.message.adapter.out.InMemoryConversationStore;
import ai.aldelio.message.domain.Conversation;
import ai.aldelio.message.domain.ConversationStatus;
import ai.aldelio.message.domain.ConversationType;
import ai.aldelio.message.domain.Message;
import ai.aldelio.message.domain.MessageType;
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

    private Message add(UUID conversationId) {
        return service.addMessageToConversation(conversationId, null, ParticipantType.USER, MessageType.CHAT, "hi", null);
    }

    @Test
    void runsAConversationInItsNamespace() {
        Namespace namespace = new Namespace("a");
        Conversation conversation = service.createConversation(namespace, "t", ConversationType.GROUP, List.of());
        // A second conversation in namespace "b" must not show up in the listing for "a".
        service.createConversation(new Namespace("b"), "t", ConversationType.GROUP, List.of());
        UUID id = conversation.id();
        assertEquals(ConversationStatus.OPEN, conversation.status());
        assertTrue(service.findById(UUID.randomUUID()).isEmpty());
        assertEquals(List.of(conversation), service.listByNamespace(namespace, new PageRequest(0, 9)));

        Message first = add(id);
        Message second = service.addMessageToConversation(id, null, ParticipantType.USER, MessageType.CHAT, "long",
                null, 40, Map.of("k", "v"));
        Message third = add(id);
        // The three messages get sequences 0, 1 and 2; page 1 of size 2 skips the first two and
        // leaves only the third.
        assertEquals(List.of(third), service.loadHistory(id, new PageRequest(1, 2)));
        assertEquals(List.of(first, second, third), service.loadCompleteHistory(id).messages());

        service.compressMessage(id, second.id(), "short", 5);
        // Later updates build on earlier ones: the token count 9 overrides the summary's 5, while
        // content "short" and the metadata survive.
        service.updateTokenCount(id, second.id(), 9);
        service.updateDurationMs(id, second.id(), 120L);
        assertEquals(new Message(second.id(), id, 1, null, ParticipantType.USER, MessageType.CHAT, "short", null, 9,
                Map.of("k", "v"), 120L), store.findById(id, second.id()).orElseThrow());

        // Deleting sequences 0 up to 2 removes the first two messages, so the method reports 2 and
        // only the third remains.
        assertEquals(2, service.deleteMessages(id, 0, 2));
        assertEquals(List.of(third), service.loadHistory(id, new PageRequest(0, 9)));
        // Adding to a conversation that was never created fails before anything is saved.
        assertThrows(NoSuchElementException.class, () -> add(UUID.randomUUID()));
    }
}
