/*
 * Builds the suggestion URL from the configured suggestUri of the hotel search service and adds
 * the typed text and a HOTELS line of business. The parsed response goes to the callback.
 */
package com.dravavo.app.connection.request;

import android.net.Uri;

import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.entity.response.ExpediaSuggestResponse;
import com.dravavo.app.enums.ConfigKey;

/**
 * The places that the suggestion service offers for what the user typed.
 */
public class AutocompleteRequest extends AuthenticatedRequest<ExpediaSuggestResponse> {

    /**
     * Private, so requests come only from the factory, which fixes GET and the response type.
     */
    private AutocompleteRequest(String url, ResponseCallback2<ExpediaSuggestResponse> callback) {
        super(Request.Method.GET, url, callback, callback, ExpediaSuggestResponse.class);
    }

    public static AutocompleteRequest createHotelAutoCompleteRequest(String query, ResponseCallback2<ExpediaSuggestResponse> callback) {
        // The builder encodes the query, so spaces or ampersands in the typed text can't break the
        // URL.
        String url = Uri.parse(getConfigManager().getUri(ConfigKey.HOTEL_SEARCH_SVC, "suggestUri")).buildUpon()
                .appendQueryParameter("query", query).appendQueryParameter("lob", "HOTELS").build().toString();
        return new AutocompleteRequest(url, callback);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
