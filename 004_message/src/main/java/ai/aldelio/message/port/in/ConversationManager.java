/*
 * Declares the inbound use cases for conversations and their messages: creating, finding and
 * listing conversations, loading history by page or all at once, and appending messages. It also
 * covers later revising a stored message's content, token count or duration, and deleting a range
 * of messages. Single messages are addressed by a conversation id together with a message id.
 */
package ai.aldelio.message.port.in;

import ai.aldelio.common.Namespace;
import ai.aldelio.common.PageRequest;
import ai.aldelio.message.domain.Conversation;
import ai.aldelio.message.domain.ConversationHistory;
import ai.aldelio.message.domain.ConversationType;
import ai.aldelio.message.domain.Message;
import ai.aldelio.message.domain.MessageType;
import ai.aldelio.message.domain.Participant;
import ai.aldelio.message.domain.ParticipantType;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/**
 * ConversationManager 管理 Conversation、Message 的生命周期。
 */
public interface ConversationManager {

    /**
     * Creates a conversation in the given namespace with its type and starting participants.
     */
    Conversation createConversation(Namespace namespace, String title,
                                    ConversationType type, List<Participant> participants);

    Optional<Conversation> findById(UUID conversationId);

    List<Conversation> listByNamespace(Namespace namespace, PageRequest pageRequest);

    /** 分页加载某会话消息。 */
    List<Message> loadHistory(UUID conversationId, PageRequest pageRequest);

    /** 一次性加载整个会话历史。 */
    ConversationHistory loadCompleteHistory(UUID conversationId);

    /**
     * Appends a message with its sender identity and type; this overload leaves out the token
     * count and metadata taken by the eight-argument form.
     */
    Message addMessageToConversation(UUID conversationId, UUID senderId, ParticipantType senderType,
                                     MessageType type, String content, UUID replyToMessageId);

    /** 携带 tokenCount 与 metadata 的扩展入参。 */
    Message addMessageToConversation(UUID conversationId, UUID senderId, ParticipantType senderType,
                                     MessageType type, String content, UUID replyToMessageId,
                                     Integer tokenCount, Map<String, Object> metadata);

    /** 用摘要替换消息内容。 */
    void compressMessage(UUID conversationId, UUID messageId, String summary, Integer summaryTokenCount);

    /**
     * Overwrites the stored token count of one message.
     */
    void updateTokenCount(UUID conversationId, UUID messageId, int tokenCount);

    /** 回填消息处理耗时（毫秒）。 */
    void updateDurationMs(UUID conversationId, UUID messageId, long durationMs);

    /** 删除一段连续序号的消息，返回删除条数。 */
    int deleteMessages(UUID conversationId, int fromSequenceInclusive, int toSequenceExclusive);
}
