package ai.aldelio.llm.port.out;

import ai.aldelio.llm.domain.LlmConfig;

import java.util.List;

/** Port to one model provider. */
public interface LlmGateway {

    /**
     * Through LlmEmbeddingsService this is reached only with EMBEDDING configurations.
     */
    List<float[]> embed(LlmConfig config, List<String> input);
}
