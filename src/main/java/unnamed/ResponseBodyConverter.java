/*
 * Casts its argument to an OkHttp ResponseBody and returns whatever
 * ConversationRestService.convertBody produces; the int constructor ignores its argument.
 */
package unnamed;

import okhttp3.ResponseBody;

public final class ResponseBodyConverter implements ActionHandler {
    public ResponseBodyConverter() {
    }

    @Override
    public final Object invoke(Object responseBody) {
        return ConversationRestService.convertBody((ResponseBody) responseBody);
    }

    public ResponseBodyConverter(int unused) {
    }
}
