package functions;

/**
 * Produces a value on demand.
 */
public interface Producer<T> {
    T produce();
}
