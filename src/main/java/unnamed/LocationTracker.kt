/*
 * Tracks the latest device location through a LocationManager, with state moving from IdleState to
 * RequestingState while a lookup runs. startUpdates first tries to reuse a recent fix. Otherwise
 * it asks each enabled provider for updates on the handler and posts stopUpdates five seconds
 * later. stopUpdates removes the listeners and returns to IdleState only if the state is still
 * RequestingState. getLastLocation prefers a location held in a LocationWrapper state and can fall
 * back to the OS's last known fixes.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.SystemClock
import crypto.strings.StringDecoder

/**
 * Location Tracker keeps hold on the user's latest known location using the device's location providers.
 */
internal class LocationTracker(

    private val handler: Handler,
    private val locationManager: LocationManager,

) {
    /**
     * Only a LocationWrapper state carries a location that getLastLocation returns.
     */
    var state: LocationState = IdleState
    /**
     * Reset to 0 before each new round of provider requests in startUpdates.
     */
    var retryCount: Int = 0
    var primaryProviderEnabled: Boolean = false
    var secondaryProviderEnabled: Boolean = false
    internal val listener: LocationListener = GnssListener(
        LocationConsumer(this),
        ResetFlagFunction(this),
    )

    //region Public API
    /**
     * Fetches the user's latest known location.
     *
     * @return The [Location] object that holds the latest known coordinates.
     */
    fun getLastLocation(fromOS: Boolean): Location? {
        val current = state
        return when {
            current is LocationWrapper -> current.location
            fromOS -> locationManager.getLastKnownLocation(StringDecoder.decode("PVCWp"))
                ?: locationManager.getLastKnownLocation(StringDecoder.decode("PVCW0"))
            else -> null
        }
    }

    private fun stopUpdates() {
        // A state other than RequestingState, such as a received LocationWrapper, is kept as it
        // is.
        if (state is RequestingState) state = IdleState
        try {
            locationManager.removeUpdates(listener)
            locationManager.removeNmeaListener(listener as GnssListener)
        } catch (e: Exception) {
            // Ignored.
        }
    }

    fun startUpdates(context: Context) {
        if (!ContextChecks.isGranted(StringDecoder.decode("PVCWr"), context) || state is RequestingState) return
        getLastLocation(false)?.let {
            // 60000000000 ns is 60 seconds, so a held fix that is 30 s old ends the call here with
            // no new lookup.
            if (SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos < 60000000000) return
        }

        state = RequestingState
        val primaryProvider = StringDecoder.decode("PVCWD")
        primaryProviderEnabled = locationManager.isProviderEnabled(primaryProvider)
        val secondaryProvider = StringDecoder.decode("PVCWL")
        secondaryProviderEnabled = locationManager.isProviderEnabled(secondaryProvider)
        var lastRecord = locationManager.getLastKnownLocation(primaryProvider)
        if (lastRecord == null) {
            lastRecord = locationManager.getLastKnownLocation(secondaryProvider)
        }

        // A cached OS fix is used only if its accuracy is 100 m or better and it is at most 60 s
        // old. It then goes straight to the listener, and no provider is registered.
        if (lastRecord != null && lastRecord.accuracy <= 100
            && SystemClock.elapsedRealtimeNanos() - lastRecord.elapsedRealtimeNanos <= 60000000000
        ) {
            listener.onLocationChanged(lastRecord)
            return
        }

        retryCount = 0
        if (primaryProviderEnabled) {
            try { scheduleUpdates(primaryProvider) }
            catch (_: Exception) { } // Ignored.
        }
        if (secondaryProviderEnabled) {
            try { scheduleUpdates(secondaryProvider) }
            catch (_: Exception) { } // Ignored.
        }

        try { locationManager.addNmeaListener(listener as GnssListener) }
        catch (_: Exception) { } // Ignored.
    }
    //endregion

    //region Internal toolings
    private fun scheduleUpdates(s: String) {
        handler.post { requestUpdatesFromTask(s) }
        // Limits each request window to 5000 ms, after which stopUpdates removes the listener.
        handler.postDelayed(::stopUpdates, 5000)
    }

    private fun requestUpdatesFromTask(s: String) {
        // Updates come no more often than every 1000 ms and only after a move of 100 m.
        locationManager.requestLocationUpdates(s, 1000L, 100f, listener)
    }
    //endregion
}
