/*
 * Formats the arrangeesSearchUri template with the user id and company id, then adds the typed
 * text as a query parameter. The parsed matches go to the callback.
 */
package com.dravavo.app.connection.request.user;

import android.net.Uri;

import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteResponse;
import com.dravavo.app.enums.ConfigKey;

/**
 * The arranger's arrangees whose name or e-mail matches the text typed (the user service).
 */
public class UserArrangeesSearchRequest extends AuthenticatedRequest<ArrangeeAutocompleteResponse> {

    public UserArrangeesSearchRequest(int userId, int companyId, String query,
            ResponseCallback2<ArrangeeAutocompleteResponse> callback) {
        // The ids are formatted into the template first. The query then goes through the builder,
        // so text such as a&b is encoded and can't split the parameter.
        super(Request.Method.GET, Uri.parse(String.format(getConfigManager().getUri(ConfigKey.USER_SVC, "arrangeesSearchUri"),
                        userId, companyId)).buildUpon().appendQueryParameter("query", query).build().toString(),
                callback, callback, ArrangeeAutocompleteResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
