package ai.aldelio.agent.tool;

/** What a host hands to bind. */
public interface ToolEnvironment {
}
