/*
 * Runs the service over a real ProviderLlmGatewayRegistry holding one gateway, "lengths", and
 * checks the success path and both ways a call is rejected.
 */
package ai.aldelio.llm.service;

import ai.aldelio.llm.adapter.out.ProviderLlmGatewayRegistry;
import ai.aldelio.llm.domain.LlmConfig;
import ai.aldelio.llm.domain.LlmConfigType;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class LlmEmbeddingsServiceTest {

    /**
     * The "lengths" gateway turns each text into a one-element vector holding its length, so "a"
     * and "abc" give {1} and {3}.
     */
    private final LlmEmbeddingsService service = new LlmEmbeddingsService(new ProviderLlmGatewayRegistry(Map.of(
            "lengths", (config, input) -> input.stream().map(text -> new float[] {text.length()}).toList())));

    private List<float[]> embed(LlmConfigType type, String provider) {
        return service.embed(new LlmConfig(null, "e", type, provider, "m"), List.of("a", "abc"));
    }

    @Test
    void embedsThroughTheConfigsProviderOnly() {
        assertArrayEquals(new float[][] {{1}, {3}}, embed(LlmConfigType.EMBEDDING, "lengths").toArray());
        // An unknown provider fails in the registry, while a CHAT type fails in the service before
        // any lookup.
        assertThrows(IllegalArgumentException.class, () -> embed(LlmConfigType.EMBEDDING, "other"));
        assertThrows(IllegalArgumentException.class, () -> embed(LlmConfigType.CHAT, "lengths"));
    }
}
