package ai.aldelio.agent.tool;

import java.util.Optional;
import java.util.Set;

/**
 * Provides a set of named tools from a single source; {@link #create} builds the tool for a given name.
 */
public interface MultiToolProvider {

    /**
     * Names this provider can create; create is expected to be asked only for these.
     */
    Set<String> toolNames();

    /** Group the provided tools belong to. */
    default String group() {
        return "general";
    }

    default void bind(final ToolEnvironment environment) {
    }

    default boolean isAvailable() {
        return true;
    }

    /**
     * Returns empty when this provider does not supply a tool for the given name, so callers need
     * not check toolNames first.
     */
    Optional<Tool> create(String toolName, AgentTool definition, ToolCallScope scope);
}
