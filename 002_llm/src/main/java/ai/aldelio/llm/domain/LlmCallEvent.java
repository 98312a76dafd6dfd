/*
 * Captures one model call for listeners: when it started, how long it took, its token counts, raw
 * request JSON, streamed events, a summary of the reply and any error status and body.
 */
package ai.aldelio.llm.domain;

import java.time.Instant;
import java.util.List;

public record LlmCallEvent(
        Instant startedAt,
        long durationMs,
        String llmConfigName,
        String modelName,
        int promptTokens,
        int completionTokens,
        String finishReason,
        String requestJson,
        List<String> responseEvents,
        ResponseSummary response,
        Integer errorStatus,
        String errorBody
) {
    public record ResponseSummary(String text, List<ToolCall> toolCalls) {
    }
}
