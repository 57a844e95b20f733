package unnamed;

/**
 * Single-method callback, so it can be implemented with a lambda.
 */
public interface ResultCallback4 {

    /**
     * Receives a {@link StreamSource}.
     *
     * @param result The received value.
     */
    void onResult(StreamSource result);
}
