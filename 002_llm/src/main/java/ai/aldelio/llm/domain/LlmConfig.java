package ai.aldelio.llm.domain;

import java.util.UUID;

/** A named model configuration. */
public record LlmConfig(UUID id, String name, LlmConfigType type, String provider, String modelName) {
}
