package unnamed;

/**
 * Contract for a request that can be started, cancelled, read for its result, or enqueued with a
 * callback.
 */
public interface AsyncRequest<T> {

    @NonNull
    Class<T> getResponseClass();

    void start();

    @NonNull
    Response2 getResult();

    void cancel();

    /**
     * The callback may accept any supertype of T, so one handler can serve several response types.
     */
    void enqueue(@NonNull Request2 request, @NonNull ResultCallback<? super T> callbackT);

    /**
     * Represents a callback to receive the result of a submitted request.
     *
     * @param <T> the response type
     */
    interface ResultCallback<T> {

        /**
         * Called when a request completes successfully.
         *
         * @param result the request's response
         */
        void onSuccess(@Nullable T result);

        /**
         * Called when a request fails.
         *
         * @param e an exception indicating the failure
         */
        void onFailure(@NonNull Exception e);
    }
}
