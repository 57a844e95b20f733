/*
 * Forwards each response to a ResponseSink, adding the label and tag list set at construction.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseLogger implements ResponseListener {
    public final String label;
    /**
     * A raw List, passed by reference to every delivery.
     */
    public final List tags;
    public final ResponseSink sink;
    public ResponseLogger(ResponseSink sink, String label, List tags) {
        this.label = label;
        this.tags = tags;
        this.sink = sink;
    }
    @Override
    public final void onResponse(String url, int statusCode, Throwable throwable, byte[] bytes, Map<String, List<String>> map) {
        // The url and header map are dropped, and the first argument is always true. Only the
        // status, throwable and body bytes come from the response.
        this.sink.deliver(true, statusCode, throwable, bytes, this.label, this.tags);
    }
}
