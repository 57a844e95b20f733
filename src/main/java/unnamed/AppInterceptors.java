/*
 * Builds one OkHttp interceptor that logs every successful response and retries calls that could
 * not reach the server. Builder takes the header names whose values are hidden in the log, and
 * withBackoff optionally adds a Backoff. build hands both to RetryLogInterceptor. Without a
 * Backoff, a failure is rethrown on the first try.
 */
package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * The application interceptor of the API clients: logs each call (the values of the given
 * headers left out) and, with a back-off, tries a call that failed to connect again.
 */
public final class AppInterceptors {
    private AppInterceptors() {
    }

    /** The settings shared by the interceptor builders. */
    public static class BaseBuilder {
        protected final List<String> redactedHeaders;
        /**
         * Null until withBackoff is called, and null means no retries.
         */
        protected Backoff<?> backoff;

        BaseBuilder(List<String> redactedHeaders) {
            this.redactedHeaders = redactedHeaders;
        }

        /**
         * Returns BaseBuilder, which has no build, so build is called on the Builder variable
         * itself after this.
         */
        public BaseBuilder withBackoff(Backoff<?> backoff) {
            this.backoff = backoff;
            return this;
        }
    }

    public static class Builder extends BaseBuilder {
        public Builder(List<String> redactedHeaders) {
            super(redactedHeaders);
        }

        public Interceptor build() {
            return new RetryLogInterceptor(redactedHeaders, backoff);
        }
    }

    static final class RetryLogInterceptor implements Interceptor {
        private final List<String> redactedHeaders;
        private final Backoff<?> backoff;

        RetryLogInterceptor(List<String> redactedHeaders, Backoff<?> backoff) {
            this.redactedHeaders = redactedHeaders;
            this.backoff = backoff;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The retry budget is Backoff.MAX_RETRIES when a Backoff is set and 0 otherwise, so
            // backoff is never dereferenced without one.
            int retries = backoff == null ? 0 : Backoff.MAX_RETRIES;
            // With MAX_RETRIES at 2 there are at most three tries. Attempts 0 and 1 may retry, and
            // a failure at attempt 2 is rethrown.
            for (int attempt = 0; ; attempt++) {
                try {
                    Response response = chain.proceed(request);
                    // Only successful exchanges are logged here, with the values of redacted
                    // headers hidden.
                    Timber.d("%s %s -> %d (headers %s)", request.method(), request.url(), response.code(), shownHeaders(request));
                    return response;
                } catch (IOException e) {
                    // Only a refused connection or an unresolved host is retried. A timeout or any
                    // other IOException is rethrown at once.
                    boolean notConnected = e instanceof ConnectException || e instanceof UnknownHostException;
                    // A cancelled call is never retried, even within the budget.
                    if (!notConnected || attempt >= retries || chain.call().isCanceled()) {
                        throw e;
                    }
                    Timber.w(e, "%s %s failed, retrying", request.method(), request.url());
                    try {
                        // Blocks the calling thread. With a base of 500 ms, the waits are 500 ms
                        // and then 1000 ms.
                        Thread.sleep(backoff.delayMillis(attempt));
                    } catch (InterruptedException interrupted) {
                        // Restores the interrupt flag and gives up with the original network
                        // error.
                        Thread.currentThread().interrupt();
                        throw e;
                    }
                }
            }
        }

        /**
         * Lists each header as name=value, separated by spaces. A name found in redactedHeaders,
         * matched exactly by equals, shows (hidden) instead of its value.
         */
        private String shownHeaders(Request request) {
            StringBuilder shown = new StringBuilder();
            for (String name : request.headers().names()) {
                shown.append(name).append('=').append(redactedHeaders.contains(name) ? "(hidden)" : request.header(name)).append(' ');
            }
            return shown.toString().trim();
        }
    }
}
