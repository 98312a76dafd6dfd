/*
 * Checks that a configuration is of type EMBEDDING, then asks the registry for that
 * configuration's gateway and returns the gateway's vectors for the input texts.
 */
package ai.aldelio.llm.service;

import ai.aldelio.llm.domain.LlmConfig;
import ai.aldelio.llm.domain.LlmConfigType;
import ai.aldelio.llm.port.in.LlmEmbeddings;
import ai.aldelio.llm.port.out.LlmGatewayRegistry;

import java.util.List;

/** Embeds texts through the registry's gateway for an EMBEDDING configuration. */
public class LlmEmbeddingsService implements LlmEmbeddings {

    private final LlmGatewayRegistry registry;

    public LlmEmbeddingsService(LlmGatewayRegistry registry) {
        this.registry = registry;
    }

    @Override
    public List<float[]> embed(LlmConfig config, List<String> input) {
        // The type check runs before the gateway lookup, so a CHAT configuration is rejected even
        // when its provider has a gateway.
        if (config.type() != LlmConfigType.EMBEDDING) {
            throw new IllegalArgumentException("Not an embedding configuration: " + config.name());
        }
        return registry.gatewayFor(config).embed(config, input);
    }
}
