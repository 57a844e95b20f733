/*
 * Once the view exists, it reads the hotel from the application's hotel store. It then waits for
 * the map, places one marker and centres the camera on it at a fixed zoom.
 */
package map

import android.os.Bundle
import android.view.View
import com.dravavo.app.manager.DravavoApplication
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** The opened hotel on the map: its marker, titled with its name and address, and the camera on it. */
class HotelMapFragment : SupportMapFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing hotel or location means no marker and no camera move.
        val hotel = DravavoApplication.getComponent().hotelStore.hotel ?: return
        val location = hotel.hotelLocation ?: return
        getMapAsync { map ->
            val position = LatLng(location.latitude, location.longitude)
            // A null part is dropped, so a hotel with only a name gets just the name, with no
            // comma.
            val title = listOfNotNull(hotel.hotelName, location.address).joinToString(", ")
            map.addMarker(MarkerOptions().position(position).title(title))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, HOTEL_ZOOM))
        }
    }

    companion object {
        const val HOTEL_ZOOM = 15f
    }
}
