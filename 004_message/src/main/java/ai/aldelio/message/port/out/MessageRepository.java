/*
 * Declares persistence for messages, each scoped to a conversation: saving, paged and single
 * lookup, counting, and removing a sequence range.
 */
package ai.aldelio.message.port.out;

import ai.aldelio.common.PageRequest;
import ai.aldelio.message.domain.Message;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * Driven Port：消息持久化。
 */
public interface MessageRepository {

    Message save(Message message);

    List<Message> findByConversationId(UUID conversationId, PageRequest pageRequest);

    Optional<Message> findById(UUID conversationId, UUID messageId);

    /**
     * Counts every message of one conversation, regardless of any paging.
     */
    int countByConversationId(UUID conversationId);

    /** 删除一段连续序号的消息，区间 [fromSequenceInclusive, toSequenceExclusive)。 */
    void deleteBySequenceRange(UUID conversationId, int fromSequenceInclusive, int toSequenceExclusive);
}
