/*
 * Forwards a response to handler.handleResponse, passing true, the status, the throwable and the
 * body bytes, plus the tag and names captured at construction; the action string and the header
 * map are not passed on.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseCallback3 implements ResultCallbackApi {
    public final String tag;
    public final List names;
    public final ComponentContext handler;

    public ResponseCallback3(ComponentContext handler, String tag, List names) {
        this.tag = tag;
        this.names = names;
        this.handler = handler;
    }

    @Override
    public final void onResult(final String action, final int status, final Throwable throwable, final byte[] bytes, final Map<String, List<String>> map) {
        handler.handleResponse(true, status, throwable, bytes, tag, names);
    }
}
