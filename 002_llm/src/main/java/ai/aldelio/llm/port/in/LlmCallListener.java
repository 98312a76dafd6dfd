package ai.aldelio.llm.port.in;

import ai.aldelio.llm.domain.LlmCallEvent;

/**
 * Observer for LLM call events.
 */
@FunctionalInterface
public interface LlmCallListener {

    /**
     * Default listener that ignores every event, for callers that need none.
     */
    LlmCallListener NOOP = event -> {
        // no-op
    };

    void onCall(LlmCallEvent event);
}
