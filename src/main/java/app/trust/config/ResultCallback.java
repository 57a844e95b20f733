package app.trust.config;

/**
 * Simple callback interface
 * @param <T> the result type
 */
@FunctionalInterface
public interface ResultCallback<T> {
    /**
     * Invoked once with the result; TrustPayloadProvider calls it on an executor thread, not the
     * caller's.
     */
    void call(T result);
}
