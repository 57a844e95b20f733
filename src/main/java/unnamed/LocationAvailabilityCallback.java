/*
 * Bridges a location availability reply into a task: TaskUtil completes the stored
 * TaskCompletionSource with the LocationAvailability when the status succeeds, or with an
 * ApiException built from the status otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCallback extends LocationCallbackStub {
    public final TaskCompletionSource completionSource;

    public LocationAvailabilityCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onLocationAvailabilityResult(Status status, LocationAvailability locationAvailability) {
        TaskUtil.setResultOrApiException(status, locationAvailability, this.completionSource);
    }
}
