package ai.aldelio.agent.tool;

import ai.aldelio.common.Namespace;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ToolDefaultsTest {

    private final ToolCallScope scope = new ToolCallScope(new Namespace("ns"), "user", UUID.randomUUID(), UUID.randomUUID());
    private final AgentTool definition = new AgentTool(UUID.randomUUID(), "greet", Map.of("greeting", "Hi"));

    @Test
    void authorsKeepTheDefaultsAndBuildToolsForAScope() {
        ToolFactory factory = new ToolFactory() {
            @Override
            public String name() {
                return "greet";
            }

            @Override
            public Tool create(AgentTool definition, ToolCallScope scope) {
                return arguments -> definition.overrides().get("greeting") + " " + arguments.get("name") + " from " + scope.userId();
            }
        };
        MultiToolProvider provider = new MultiToolProvider() {
            @Override
            public Set<String> toolNames() {
                return Set.of("greet");
            }

            @Override
            public Optional<Tool> create(String toolName, AgentTool definition, ToolCallScope scope) {
                return toolNames().contains(toolName) ? Optional.of(factory.create(definition, scope)) : Optional.empty();
            }
        };
        factory.bind(new ToolEnvironment() { });
        provider.bind(new ToolEnvironment() { });

        assertEquals("general", factory.group());
        assertEquals("general", provider.group());
        assertTrue(factory.isAvailable() && provider.isAvailable());
        assertTrue(factory.overridesSchema().isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> factory.overridesSchema().put("x", 1));
        assertEquals("Hi Ann from user", provider.create("greet", definition, scope).orElseThrow().execute(Map.of("name", "Ann")));
        assertTrue(provider.create("other", definition, scope).isEmpty());
    }
}
