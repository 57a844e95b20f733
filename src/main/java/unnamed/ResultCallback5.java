/*
 * Callback with separate paths for a result with status and data, a failure with status only, and
 * completion.
 */
package unnamed;

import com.partner.sdk.network.response.model.RequestStatus;
import com.partner.sdk.network.response.model.ResponseData;

public interface ResultCallback5 {

    void onResult(@NotNullable RequestStatus status, @NotNullable ResponseData data);

    void onFailure(@NotNullable RequestStatus status);

    void onComplete();
}
