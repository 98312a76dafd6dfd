package ai.aldelio.common;

/** One page of a listing; page counts from 0. */
public record PageRequest(int page, int size) {
}
