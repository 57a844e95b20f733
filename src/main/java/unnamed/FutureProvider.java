package unnamed;

/**
 * Implementations supply the FutureResult that yields a value of type T.
 */
public interface FutureProvider<T> {
    /**
     * Get the future
     */
    FutureResult<T> getFuture();
}
