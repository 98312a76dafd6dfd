package ai.aldelio.agent.tool;

import java.util.Map;
import java.util.UUID;

/** Stored tool definition, with values for the factory's overridesSchema. */
public record AgentTool(UUID id, String name, Map<String, Object> overrides) {
}
