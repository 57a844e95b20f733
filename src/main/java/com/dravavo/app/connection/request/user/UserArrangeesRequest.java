/*
 * Fills the configured arrangeesUri template with the user id and then the company id through
 * String.format. The parsed response goes to the callback.
 */
package com.dravavo.app.connection.request.user;

import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.entity.user.response.UserArrangeeResponse;
import com.dravavo.app.enums.ConfigKey;

/**
 * The arrangees of the arranger with this user id in that company (the user service).
 */
public class UserArrangeesRequest extends AuthenticatedRequest<UserArrangeeResponse> {

    public UserArrangeesRequest(int userId, int companyId, ResponseCallback2<UserArrangeeResponse> callback) {
        // The ids fill the template's placeholders in that order, so swapping the arguments asks
        // for a different arranger.
        super(Request.Method.GET, String.format(getConfigManager().getUri(ConfigKey.USER_SVC, "arrangeesUri"), userId, companyId),
                callback, callback, UserArrangeeResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
