package ai.aldelio.common;

/** Namespace that scopes tools and conversations. */
public record Namespace(String value) {
}
