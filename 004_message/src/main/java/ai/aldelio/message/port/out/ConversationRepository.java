/*
 * Declares persistence for conversations: saving one and getting the saved instance back, looking
 * one up by id, and paging through a namespace.
 */
package ai.aldelio.message.port.out;

import ai.aldelio.common.Namespace;
import ai.aldelio.common.PageRequest;
import ai.aldelio.message.domain.Conversation;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * Driven Port：会话持久化。
 */
public interface ConversationRepository {

    Conversation save(Conversation conversation);

    Optional<Conversation> findById(UUID conversationId);

    List<Conversation> findByNamespace(Namespace namespace, PageRequest pageRequest);
}
