/*
 * Separates configurations for chat models from those for embedding models.
 */
package ai.aldelio.llm.domain;

public enum LlmConfigType {
    CHAT,
    EMBEDDING
}
