package ai.aldelio.llm.domain;

/** One tool call asked for by the model; arguments are JSON text. */
public record ToolCall(String id, String name, String arguments) {
}
