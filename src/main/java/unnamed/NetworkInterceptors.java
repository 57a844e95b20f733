/*
 * Builds OkHttp's logging interceptor for the API clients, which sends request and response
 * headers to Timber at verbose level with the chosen header values masked.
 */
package unnamed;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/** The network interceptor of the API clients: logs the headers on the wire, the given ones hidden. */
public final class NetworkInterceptors {
    private NetworkInterceptors() {
    }

    public static class Builder {
        private final List<String> redactedHeaders;

        public Builder(List<String> redactedHeaders) {
            this.redactedHeaders = redactedHeaders;
        }

        public Interceptor build() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Timber.v(message));
            // HEADERS logs the request and response lines plus their headers, but never the
            // bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            for (String name : redactedHeaders) {
                // Each named header still appears in the log, but the library replaces its value.
                logging.redactHeader(name);
            }
            return logging;
        }
    }
}
