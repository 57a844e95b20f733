/*
 * Names the host and lookup types of the location feature and declares what a screen offering the
 * current location must handle. setupCurrentLocation wires the screen to its lifecycle host, with
 * a rationale text and a callback for the found place. The other methods carry the request, the
 * permission outcome, the settings resolution, the found place and the stop of updates.
 */
package unnamed

import com.dravavo.app.entity.Place

/** The screen that hosts the current-location lookup (the car screens' LifecycleHost). */
typealias LocationPermissionHost = LifecycleHost

/** The current-location lookup that the car screens hand their calls to. */
typealias CurrentLocationDelegate = LocationPresenter

/** A screen that offers the user's current location as a place. */
interface CurrentLocationHandler {
    fun stopLocationUpdates()

    fun requestCurrentLocation()

    fun onLocationPermissionGranted()

    fun onCurrentLocationFound(place: Place)

    fun onLocationSettingsResolved()

    fun isLocationPermissionGranted(): Boolean

    fun onLocationPermissionDenied()

    fun <T : LocationPermissionHost> setupCurrentLocation(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?,
    )
}
