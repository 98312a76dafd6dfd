package ai.aldelio.agent.tool;

import java.util.Map;

/**
 * Produces {@link Tool} instances from {@link AgentTool} entities.
 */
public interface ToolFactory {

    /** Name identifying this factory. */
    String name();

    /** Group the produced tools belong to. */
    default String group() {
        return "general";
    }

    /**
     * Supplies the tool environment; does nothing by default.
     */
    default void bind(final ToolEnvironment environment) {
    }

    /** Whether this factory can currently be used. */
    default boolean isAvailable() {
        return true;
    }

    /** Schema for overriding this tool's parameters; empty by default. */
    default Map<String, Object> overridesSchema() {
        // Map.of() is immutable, so callers must not add to the returned map.
        return Map.of();
    }

    /**
     * Builds one tool per call from the stored definition, bound to the given caller scope.
     */
    Tool create(AgentTool definition, ToolCallScope scope);
}
