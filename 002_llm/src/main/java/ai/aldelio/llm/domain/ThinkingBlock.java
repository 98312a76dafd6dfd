package ai.aldelio.llm.domain;

/**
 * A model "thinking" block with its type, text, redacted data and signature.
 */
public record ThinkingBlock(String type, String text, String data, String signature) {
}
