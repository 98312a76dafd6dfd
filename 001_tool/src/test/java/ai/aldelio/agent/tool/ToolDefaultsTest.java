/*
 * Builds a ToolFactory and a MultiToolProvider that implement only their required methods, then
 * checks the values they inherit: both groups are "general", both are available, and the factory's
 * overridesSchema is empty.
 */
package ai.aldelio.agent.tool;

import org.junit.jupiter.api.Test;

import java.util.Optional;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ToolDefaultsTest {

    @Test
    void authorsKeepTheDefaults() {
        ToolFactory factory = new ToolFactory() {
            @Override
            public String name() {
                return "echo";
            }

            @Override
            public Tool create(AgentTool definition, ToolCallScope scope) {
                // The created tool ignores its arguments and returns the scope's userId; the test
                // never runs it.
                return arguments -> scope.userId();
            }
        };
        MultiToolProvider provider = new MultiToolProvider() {
            @Override
            public Set<String> toolNames() {
                return Set.of();
            }

            @Override
            public Optional<Tool> create(String toolName, AgentTool definition, ToolCallScope scope) {
                return Optional.empty();
            }
        };
        // Joining both groups with a space lets one assertion check the two defaults.
        assertEquals("general general", factory.group() + " " + provider.group());
        assertTrue(factory.isAvailable() && provider.isAvailable() && factory.overridesSchema().isEmpty());
    }
}
