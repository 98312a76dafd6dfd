package ai.aldelio.agent.tool;

import java.util.Map;

/** A tool bound to one caller. */
@FunctionalInterface
public interface Tool {

    /**
     * Arguments arrive as a map; the result is plain text.
     */
    String execute(Map<String, Object> arguments);
}
