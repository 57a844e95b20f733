/*
 * Every method builds an https maps URL with api=1 and hands it to any app that can view it.
 * appendQueryParameter encodes each value, and coordinates are written as latitude,longitude.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng

/** Opens places, directions and searches in the device's map app, through the maps URLs that map apps take. */
object MapLauncher {

    enum class Mode { DEFAULT }

    private const val MAPS = "https://www.google.com/maps"

    /** Directions between two places, each by its coordinates where known, else by its label. */
    fun openDirections(
        activity: Activity,
        originLabel: String?,
        originLocation: LatLng?,
        destinationLabel: String?,
        destinationLocation: LatLng?,
        mode: Mode
    ) {
        val uri = Uri.parse("$MAPS/dir/").buildUpon().appendQueryParameter("api", "1")
        // place prefers coordinates over the label: the label Hotel with 48.85, 2.35 gives
        // origin=48.85,2.35. With neither, the parameter is left out.
        place(originLabel, originLocation)?.let { uri.appendQueryParameter("origin", it) }
        place(destinationLabel, destinationLocation)?.let { uri.appendQueryParameter("destination", it) }
        open(activity, uri.build())
    }

    /** A place by its id, at its coordinates. */
    fun openLocationWithId(activity: Activity, placeId: String, latLng: LatLng) {
        // The query carries the coordinates, and query_place_id names the exact place.
        open(activity, search(place(null, latLng)).appendQueryParameter("query_place_id", placeId).build())
    }

    /** A place by its address, at its coordinates. */
    fun openLocationByAddress(activity: Activity, address: String?, latLng: LatLng) {
        open(activity, search(place(null, latLng) ?: address).build())
    }

    /** What the query names, near the coordinates where they are given. */
    fun openSearch(activity: Activity, query: String?, latLng: LatLng?) {
        val uri = search(query)
        // center is added only when coordinates are given.
        latLng?.let { uri.appendQueryParameter("center", "${it.latitude},${it.longitude}") }
        open(activity, uri.build())
    }

    private fun place(label: String?, location: LatLng?): String? =
        location?.let { "${it.latitude},${it.longitude}" } ?: label

    /**
     * A null query becomes an empty query parameter.
     */
    private fun search(query: String?): Uri.Builder =
        Uri.parse("$MAPS/search/").buildUpon().appendQueryParameter("api", "1").appendQueryParameter("query", query ?: "")

    private fun open(activity: Activity, uri: Uri) {
        // With no app that can view the URL, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
