package ai.aldelio.agent.tool;

/** What a host hands to bind; it carries no members. */
public interface ToolEnvironment {
}
