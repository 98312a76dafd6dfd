/*
 * Pieces that a streamed model reply arrives in: text fragments, thinking fragments, indexed
 * tool-call fragments, and a Done chunk that carries the finish reason and token counts.
 */
package ai.aldelio.llm.domain;

/**
 * Because the interface is sealed, only the four records declared here implement it, so a switch
 * over a chunk can cover every case.
 */
public sealed interface LlmStreamChunk {
    record TextDelta(String text) implements LlmStreamChunk {
    }

    record ThinkingDelta(int index, String type, String textFragment, String signature, String data) implements LlmStreamChunk {
    }

    record ToolCallDelta(int index, String id, String name, String argumentsFragment, String thoughtSignature)
            implements LlmStreamChunk {
        /** Constructor for deltas without a thought signature. */
        public ToolCallDelta(int index, String id, String name, String argumentsFragment) {
            this(index, id, name, argumentsFragment, null);
        }
    }

    record Done(
            FinishReason finishReason,
            int inputTokens,
            int outputTokens
    ) implements LlmStreamChunk {
    }
}
