package ai.aldelio.common;

/** One page of a listing: page counts from 0, an adapter skips page * size items and takes size. */
public record PageRequest(int page, int size) {
}
