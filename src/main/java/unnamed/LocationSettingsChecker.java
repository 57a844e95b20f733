/*
 * Checks location settings by wrapping the client and the request in a LocationSettingsCallback,
 * enqueuing it on the GoogleApiClient, and returning the PendingResult through which the caller
 * receives the LocationSettingsResult.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsChecker implements LocationSettingsApi {
	
	@Override
	public final PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient googleApiClient, LocationSettingsRequest settingsRequest) {
		return googleApiClient.enqueue(new LocationSettingsCallback(this, googleApiClient, settingsRequest, null));
	}
}
