// Stand-in for an embedding provider, which can't be reached here: embeds in process with all-MiniLM-L6-v2.
package ai.aldelio.stubs;

import ai.aldelio.llm.domain.LlmConfig;
import ai.aldelio.llm.port.out.LlmGateway;
import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.model.embedding.onnx.allminilml6v2q.AllMiniLmL6V2QuantizedEmbeddingModel;

import java.util.List;

/** Embeds with the local all-MiniLM-L6-v2 model; ignores the config's model name. */
public class MiniLmLlmGateway implements LlmGateway {

    private final AllMiniLmL6V2QuantizedEmbeddingModel model = new AllMiniLmL6V2QuantizedEmbeddingModel();

    @Override
    public List<float[]> embed(LlmConfig config, List<String> input) {
        return model.embedAll(input.stream().map(TextSegment::from).toList()).content().stream()
                .map(Embedding::vector).toList();
    }
}
