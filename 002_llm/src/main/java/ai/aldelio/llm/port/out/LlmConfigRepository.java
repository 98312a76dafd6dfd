/*
 * Storage port for model configurations: save one, fetch one by id or by name as an Optional, list
 * all of them, or delete one by id.
 */
package ai.aldelio.llm.port.out;

import ai.aldelio.llm.domain.LlmConfig;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public interface LlmConfigRepository {

    void save(LlmConfig config);

    Optional<LlmConfig> findById(UUID id);

    Optional<LlmConfig> findByName(String name);

    List<LlmConfig> findAll();

    void deleteById(UUID id);
}
