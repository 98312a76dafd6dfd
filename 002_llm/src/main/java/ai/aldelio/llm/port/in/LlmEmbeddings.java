/*
 * Turns a list of input strings into float embedding vectors, using the given model configuration.
 */
package ai.aldelio.llm.port.in;

import ai.aldelio.llm.domain.LlmConfig;

import java.util.List;

public interface LlmEmbeddings {

    List<float[]> embed(LlmConfig config, List<String> input);
}
