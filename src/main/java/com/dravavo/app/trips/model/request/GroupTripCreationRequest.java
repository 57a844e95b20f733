/*
 * Builds an authenticated POST that creates a group trip and parses the reply as a GroupTrip. The
 * GroupTripCreationParams object is serialized once as the request body and again as a string for
 * the log.
 */
package com.dravavo.app.trips.model.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;

public class GroupTripCreationRequest extends AuthenticatedRequest<GroupTrip> {

    private GroupTripCreationParams params;

    public GroupTripCreationRequest(final GroupTripCreationParams params, final ResponseCallback2<GroupTrip> callback) {
        // The same callback receives both the parsed GroupTrip on success and the error on
        // failure.
        super(Request.Method.POST,
            getUrlFromConfig(),
            callback,
            callback,
            GroupTrip.class);
        this.params = params;
    }

    /**
     * The configured groupTripCreateUri is used as-is. It is not formatted, so it must contain no
     * placeholders.
     */
    private static String getUrlFromConfig() {
        return getConfigManager().getString(ConfigKey.TRIP_SVC, "groupTripCreateUri");
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return BundleUtils.serialize(params);
        } catch (IOException e) {
            // Wraps the IOException as the cause, so the original serialization error stays in the
            // stack trace.
            throw new ShouldNotHappenException("Failed to serialize " + GroupTripCreationParams.class.getSimpleName(), e);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        String result;
        try {
            result = BundleUtils.serializeToString(params);
        } catch (IOException e) {
            // Logs at info level and returns null, so a failed log entry never stops the request.
            timber.log.Timber.i(e, "Failed to serialize %s", GroupTripCreationParams.class.getSimpleName());
            result = null;
        }
        return result;
    }
}
