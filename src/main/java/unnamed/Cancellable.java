package unnamed;

/**
 * A cancellable request. Its Listener gets the outcome, and onResponse allows a null result
 * object.
 */
public interface Cancellable {

    interface Listener {

        void onResponse(DiskCacheKey key, @Nullable Object obj, AsyncRequest<?> asyncRequest, Response2 response2, DiskCacheKey key2);

        void onFailure(DiskCacheKey key, Exception exc, AsyncRequest<?> asyncRequest, Response2 response2);

        void onCancelled();
    }

    void cancel();
    boolean isCancelled();
}
