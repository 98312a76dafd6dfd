package ai.aldelio.agent.tool;

import java.util.Map;

/** A tool bound to one caller, run with the arguments the model gives it. */
@FunctionalInterface
public interface Tool {

    String execute(Map<String, Object> arguments);
}
