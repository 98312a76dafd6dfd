package ai.aldelio.llm.port.out;

import ai.aldelio.llm.domain.LlmConfig;

/** Resolves the {@link LlmGateway} for a given {@link LlmConfig}. */
public interface LlmGatewayRegistry {

    /**
     * Picks the gateway that handles the given configuration.
     */
    LlmGateway gatewayFor(LlmConfig config);
}
