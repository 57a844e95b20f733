/*
 * Builds the request that fetches one user's info. The URL comes from a config template under the
 * user service key, formatted with the user id and given the mode parameter GLOBAL. The reply is
 * parsed as UserInfoResponse, and the access token goes to the parent. The two constructors differ
 * only in callback type, and each passes its callback twice to the parent.
 */
package com.dravavo.app.connection.request.user;

import com.a.a.a.h_2;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.entity.user.response.UserInfoResponse;
import com.dravavo.app.util.UrlBuilder;

public class UserInfoRequest extends AuthenticatedRequest<UserInfoResponse> {

    private static final String PARAM_MODE = "mode";

    public UserInfoRequest(final int userId, final ResponseCallback<UserInfoResponse> callback, final String accessToken) {
        super(0, getUrlFromConfig(userId), callback, callback, UserInfoResponse.class, accessToken);
    }

    public UserInfoRequest(final int userId, final h_2<UserInfoResponse> listener,
                           final String accessToken) {
        super(0, getUrlFromConfig(userId), listener, listener, UserInfoResponse.class,
                accessToken);
    }

    /**
     * The config value is used as a String.format template. For example, with "%d" in the path,
     * userId 42 puts 42 there before the mode parameter is added through UrlBuilder.
     */
    private static String getUrlFromConfig(final int userId) {
        final String url = getConfigManager().getString(ConfigKey.USER_SVC, "userInfoUri");
        final UrlBuilder urlBuilder = new UrlBuilder(String.format(url, userId));
        urlBuilder.addQueryParameter(PARAM_MODE, "GLOBAL");
        return urlBuilder.builder.toString();
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
