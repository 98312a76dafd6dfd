package ai.aldelio.llm.domain;

/** A tool call asked for by the model; arguments are JSON. */
public record ToolCall(String id, String name, String arguments) {
}
