/*
 * Full result of a model call: its text, tool calls, how it ended and token usage.
 */
package ai.aldelio.llm.domain;

import java.util.List;

public record LlmResponse(
        String text,
        List<ToolCall> toolCalls,
        FinishReason finishReason,
        int inputTokens,
        int outputTokens
) {
}
