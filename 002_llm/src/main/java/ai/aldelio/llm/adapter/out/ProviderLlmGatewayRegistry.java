/*
 * Resolves a model configuration to its gateway by looking up the configuration's provider string
 * in a map given at construction.
 */
package ai.aldelio.llm.adapter.out;

import ai.aldelio.llm.domain.LlmConfig;
import ai.aldelio.llm.port.out.LlmGateway;
import ai.aldelio.llm.port.out.LlmGatewayRegistry;

import java.util.Map;

/** Picks the gateway for a configuration's provider. */
public class ProviderLlmGatewayRegistry implements LlmGatewayRegistry {

    private final Map<String, LlmGateway> gatewaysByProvider;

    public ProviderLlmGatewayRegistry(Map<String, LlmGateway> gatewaysByProvider) {
        this.gatewaysByProvider = gatewaysByProvider;
    }

    @Override
    public LlmGateway gatewayFor(LlmConfig config) {
        LlmGateway gateway = gatewaysByProvider.get(config.provider());
        // An unknown provider fails at once with IllegalArgumentException naming it, so callers
        // never receive a null gateway.
        if (gateway == null) {
            throw new IllegalArgumentException("No gateway for provider " + config.provider());
        }
        return gateway;
    }
}
