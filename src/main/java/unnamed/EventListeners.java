/*
 * Supplies an OkHttp listener factory whose listeners log only failed calls, as warnings carrying
 * the request's URL.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import timber.log.Timber;

/** Call events of the API clients: failed calls are logged. */
public final class EventListeners {
    private EventListeners() {
    }

    public static class Factory implements EventListener.Factory {
        @Override
        public EventListener create(Call call) {
            // A new listener is made for each call; every event except callFailed keeps OkHttp's
            // empty default.
            return new EventListener() {
                @Override
                public void callFailed(Call failed, IOException e) {
                    Timber.w(e, "Call failed: %s", failed.request().url());
                }
            };
        }
    }
}
