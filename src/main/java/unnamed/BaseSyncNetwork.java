/*
 * Makes an asynchronous request sender blocking. Subclasses implement sendRequest, which reports
 * through a ResponseCallback. performRequest waits on a one-count latch until that callback fires,
 * then returns the response or throws the error. The three executor fields are plain holders,
 * written through the internal setters and read through the getters; nothing in this class uses
 * them itself.
 */
package unnamed;

import com.android.volley.VolleyError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import crypto.strings.StringDecoder;

public abstract class BaseSyncNetwork implements RequestNetwork {

    /**
     * Stays null until setMainExecutor is called; the other two executors behave the same way.
     */
    public ExecutorService mainExecutor;

    public ExecutorService backgroundExecutor;

    public ScheduledExecutorService scheduledExecutor;

    public BaseSyncNetwork() {
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public BaseSyncNetwork(int i) {
    }

    public ExecutorService getMainExecutor() {
        return this.mainExecutor;
    }

    public ExecutorService getBackgroundExecutor() {
        return this.backgroundExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return this.scheduledExecutor;
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public void setMainExecutor(ExecutorService mainExecutor) {
        this.mainExecutor = mainExecutor;
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public void setBackgroundExecutor(ExecutorService backgroundDispatcher) {
        this.backgroundExecutor = backgroundDispatcher;
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public void setScheduledExecutor(ScheduledExecutorService scheduledDispatcher) {
        this.scheduledExecutor = scheduledDispatcher;
    }

    /**
     * performRequest resumes on whichever of these methods fires first.
     */
    public interface ResponseCallback {

        void onError(VolleyError volleyError);

        void onResponse(NetworkResult networkResponse);
    }

    /**
     * Implementations must eventually call one callback method, or performRequest blocks its
     * thread indefinitely.
     */
    public abstract void sendRequest(NetworkRequest<?> request, ResponseCallback responseCallback);

    @Override
    public NetworkResult performRequest(final NetworkRequest<?> request) throws VolleyError {
        // A count of one lets the first callback, success or error, release the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        // The holders carry the outcome from the callback's thread to the waiting thread;
        // countDown before await orders these writes before the reads below.
        final AtomicReference<NetworkResult> result = new AtomicReference<>();
        final AtomicReference<VolleyError> error = new AtomicReference<>();

        sendRequest(request, new ResponseCallback() {

            @Override
            public void onResponse(NetworkResult networkResponse) {
                result.set(networkResponse);
                latch.countDown();
            }

            @Override
            public void onError(VolleyError volleyError) {
                error.set(volleyError);
                latch.countDown();
            }
        });
        // Blocks until the asynchronous request reports a result or an error.
        try {
            latch.await();
        } catch (InterruptedException e) {
            Logger.d(e, StringDecoder.decode("PVCuoH"), new Object[0]);
            // Restores the interrupt flag that await cleared so callers can still see it, then
            // reports the interruption as a VolleyError wrapping the exception.
            Thread.currentThread().interrupt();
            throw new VolleyError(e);
        }
        // The result holder is checked first, so a response wins if both holders were set.
        if (result.get() != null) {
            NetworkResult networkResponse = result.get();
            return networkResponse;
        } else if (error.get() != null) {
            VolleyError volleyError = error.get();
            throw volleyError;
        } else {
            // Reached when the callback passed a null response or a null error, leaving both
            // holders empty.
            throw new VolleyError(StringDecoder.decode("PVCuok"));
        }
    }
}
