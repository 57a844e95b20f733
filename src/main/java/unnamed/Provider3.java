package unnamed;

/**
 * Supplies an {@link UpstreamObservable} for values of type {@code T}.
 *
 * @param <T> type of the supplied values.
 */
public interface Provider3<T> {
    /**
     * A single abstract method, so a lambda can implement this interface.
     */
    UpstreamObservable<T> get();
}
