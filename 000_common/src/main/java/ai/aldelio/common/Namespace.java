package ai.aldelio.common;

/** Tenant namespace that scopes tools and conversations. */
public record Namespace(String value) {
}
