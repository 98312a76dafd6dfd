/*
 * Lists how a model call can end: normal stop, tool calls, length limit or error.
 */
package ai.aldelio.llm.domain;

public enum FinishReason {
    STOP,
    TOOL_CALLS,
    LENGTH,
    ERROR
}
