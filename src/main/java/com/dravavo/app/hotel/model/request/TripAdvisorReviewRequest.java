/*
 * Requests a review summary for one id. The URL is the configured review summary URI with the id
 * appended, followed by the configured client key and the caller's language as query parameters.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.BaseRequest;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.hotel.model.response.shopping.TripAdvisorReviewResponse;
import com.dravavo.app.util.UrlBuilder;

public class TripAdvisorReviewRequest extends BaseRequest<TripAdvisorReviewResponse> {
    private static final String PARAM_KEY = "key";
    private static final String PARAM_LANG = "lang";

    public TripAdvisorReviewRequest(
            int id,
            String localeLang,
            ResponseCallback2<TripAdvisorReviewResponse> callback) {
        super(0, getUrlFromConfig(id, localeLang), callback,
                TripAdvisorReviewResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }

    /**
     * This is static because it runs inside the super(...) arguments, before the instance exists.
     */
    private static String getUrlFromConfig(int id, final String localeLang) {
        // The id is concatenated with no separator, so a base of X and an id of 42 give X42; any
        // slash must already end the configured value.
        final String url = getConfigManager().getConfigValue(ConfigKey.TRIPADVISOR_SVC,
                "reviewSummaryUri") + String.valueOf(id);

        final String key = getConfigManager().getConfigString(ConfigKey.TRIPADVISOR_SVC,
                "clientKey");

        return new UrlBuilder(url)
                .addParam(PARAM_KEY, key)
                .addParam(PARAM_LANG, localeLang)
                .url.toString();
    }
}
