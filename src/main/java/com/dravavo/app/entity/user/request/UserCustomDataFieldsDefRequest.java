/*
 * An authenticated GET whose URL is the user service's configured template filled with the company
 * id; its answer is parsed as UserCustomDataFieldsDefResponse.
 */
package com.dravavo.app.entity.user.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.entity.user.response.UserCustomDataFieldsDefResponse;
import com.dravavo.app.enums.ConfigKey;

/**
 * Gets the custom data field definitions of the user's company.
 */
public class UserCustomDataFieldsDefRequest extends AuthenticatedRequest<UserCustomDataFieldsDefResponse> {

    public UserCustomDataFieldsDefRequest(long companyId, ResponseCallback2<UserCustomDataFieldsDefResponse> callback) {
        // String.format puts companyId into the template's placeholder, and the one callback
        // object fills both callback parameters.
        super(Method.GET, String.format(getConfigManager().getUri(ConfigKey.USER_SVC, "customDataFieldsDefUri"), companyId),
                callback, callback, UserCustomDataFieldsDefResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
