package app.util;

/**
 * A value that is computed on first use.
 */
public interface Lazy<T> {
    T getValue();
}
