/*
 * Only the contract is declared here. LocationPresenter carries most of these methods with the
 * same signatures, and shows how permission, request, resolution and callback follow one another.
 */
package unnamed

import com.dravavo.app.entity.Place

/**
 * A screen that offers the device's current location as a place: it asks for the location
 * permission and hands the resolved place to its callback.
 */
interface LocationPickerView {
    fun onLocationPermissionGranted()
    fun requestCurrentLocation()
    fun onLocationPermissionDenied()
    fun onCurrentLocationResolved(place: Place)
    /**
     * Any LifecycleOwner may host; a null callback leaves resolved places with no receiver.
     */
    fun <T : LifecycleHost> initLocationPicker(
        lifecycleOwner: T,
        locationPermissionRationale: String,
        currentLocationCallback: ((Place) -> Unit)?
    )
    fun showLocationPermissionRationale()
    fun onLocationServicesDisabled()
    fun stopLocationUpdates()
    fun isLocationPermissionGranted(): Boolean
    fun setLocationPermissionRationale(rationale: String)
    fun setCurrentLocationCallback(callback: (Place) -> Unit)
}
