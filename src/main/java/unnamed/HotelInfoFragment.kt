package unnamed

import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.manager.DravavoApplication

/** The hotel details' second tab: what the hotel says of itself, its amenities and its policies. */
class HotelInfoFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_hotel_info

    override fun setupViews() {
        val hotel = DravavoApplication.getComponent().hotelStore.getSelectedHotel() ?: return
        requireView().requireViewById<TextView>(R.id.hotelDescription).text = hotel.description
        requireView().requireViewById<TextView>(R.id.hotelAmenities).text = hotel.amenities.joinToString("\n") { "• $it" }
        requireView().requireViewById<TextView>(R.id.hotelPolicies).text = hotel.policies
    }
}
