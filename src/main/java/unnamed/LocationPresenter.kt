/*
 * initLocationPicker must run first: it stores the host, rationale text and callback that every
 * later call reads. requestCurrentLocation then either toasts the rationale and asks the system
 * for fine location, or asks the app's LocationManager for a high-accuracy fix. A fix becomes a
 * Place named by the current_location string and goes to the callback; no fix gives a short error
 * toast. The permission answer arrives at the activity, and onLocationPermissionGranted and
 * onLocationPermissionDenied are its entry points here.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.manager.LocationManager
import com.google.android.gms.maps.model.LatLng

/**
 * The current-location part of a location picker: asks for the location permission, then for the
 * device's location, and hands it to the callback as the "current location" place.
 */
class LocationPresenter {
    /**
     * Empty until set, in which case the rationale toast shows no text.
     */
    var rationale: String = ""
    var callback: ((Place) -> Unit)? = null
    private var host: Activity? = null

    fun <T : LifecycleHost> initLocationPicker(lifecycleOwner: T, rationale: String, callback: ((Place) -> Unit)?) {
        // Only an Activity is kept. Any other owner leaves host null, after which requests do
        // nothing and the permission check answers false.
        host = lifecycleOwner as? Activity
        this.rationale = rationale
        this.callback = callback
    }

    /** The car screens' name for initLocationPicker. */
    fun <T : LifecycleHost> setupCurrentLocation(lifecycleOwner: T, rationale: String, callback: ((Place) -> Unit)?) =
        initLocationPicker(lifecycleOwner, rationale, callback)

    /** The car screens' name for onCurrentLocationResolved. */
    fun onCurrentLocationFound(place: Place) = onCurrentLocationResolved(place)

    /** Once the location settings are turned on, the location is looked up again. */
    fun onLocationSettingsResolved() = requestCurrentLocation()

    fun isLocationPermissionGranted(): Boolean {
        val activity = host ?: return false
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Without the permission, says why and asks for it; with it, looks the location up. */
    fun requestCurrentLocation() {
        val activity = host ?: return
        if (!isLocationPermissionGranted()) {
            showLocationPermissionRationale()
            // The request goes out with LOCATION_REQUEST_CODE so the activity can match the
            // answer.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST_CODE)
            return
        }
        DravavoApplication.getComponent().locationManager.requestLocation(LocationManager.Accuracy.HIGH,
            object : LocationManager.LocationListener {
                override fun onLocationChanged(location: Location) = resolved(activity, location)

                override fun onLocationResult(locationError: LocationManager.LocationError?, location: Location?) {
                    // Both listener paths that carry a location end in resolved; a null location
                    // counts as an error.
                    if (location != null) resolved(activity, location) else onLocationError()
                }

                override fun onLocationError() {
                    Toast.makeText(activity, R.string.general_msg_current_location_unavailable, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun resolved(activity: Activity, location: Location) {
        // Only latitude and longitude are kept from the fix.
        onCurrentLocationResolved(Place.placeWithCoordinateType(activity.getString(R.string.current_location),
            LatLng(location.latitude, location.longitude)))
    }

    fun onLocationPermissionGranted() = requestCurrentLocation()

    fun onLocationPermissionDenied() = showLocationPermissionRationale()

    fun onCurrentLocationResolved(place: Place) {
        // With no callback set, the place is dropped.
        callback?.invoke(place)
    }

    fun showLocationPermissionRationale() {
        host?.let { Toast.makeText(it, rationale, Toast.LENGTH_LONG).show() }
    }

    fun stopLocationUpdates() {
        // Stops updates through the same app-wide LocationManager that requestCurrentLocation
        // used.
        DravavoApplication.getComponent().locationManager.stopUpdates()
    }

    companion object {
        const val LOCATION_REQUEST_CODE = 8
    }
}
