/*
 * Fills the property tab from the hotel store's selected hotel once its views exist. It also wires
 * the tab's rows to the map, amenities and policy screens. The map and policy screens open with a
 * bare intent that carries no extras.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.hotel.details.property.HotelAmenitiesModule
import com.dravavo.app.hotel.details.property.HotelDetailSection
import com.dravavo.app.hotel.details.property.HotelDetailsMapActivity
import com.dravavo.app.hotel.details.property.HotelDetailsPolicyActivity
import com.dravavo.app.manager.DravavoApplication
import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.shwNY8.HotelAmenitiesActivity

/**
 * The hotel details' second tab, the property: what the hotel says of itself, its address (the
 * map), its amenities (all of them on the amenities screen) and its policies and fees (their
 * screen).
 */
class HotelInfoFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_hotel_info

    override fun setupViews() {
        // With no selected hotel, the tab keeps its layout's defaults and no row is clickable.
        val hotel = DravavoApplication.getComponent().hotelStore.getSelectedHotel() ?: return
        val view = requireView()
        view.requireViewById<TextView>(R.id.hotelDescription).text = hotel.description
        // A hotel without a location leaves the address empty.
        view.requireViewById<TextView>(R.id.hotelAddress).text = hotel.hotelLocation?.address
        view.requireViewById<View>(R.id.hotelMapRow).setOnClickListener { open(HotelDetailsMapActivity::class.java) }

        val amenities = view.requireViewById<HotelAmenitiesModule>(R.id.amenitiesModule)
        amenities.setHotel(hotel)
        // The amenities screen's intent comes from HotelAmenitiesActivity and is built on the
        // fragment's context.
        amenities.moreAmenitiesButton.setOnClickListener { startActivity(HotelAmenitiesActivity.createIntent(context)) }

        val policies = view.requireViewById<HotelDetailSection>(R.id.policiesModule)
        policies.setHotel(hotel)
        // Policies without content get no click listener.
        if (policies.hasContent(hotel)) {
            policies.setOnClickListener { open(HotelDetailsPolicyActivity::class.java) }
        }
    }

    /**
     * Uses the fragment's context; startActivity throws if the fragment is not attached.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(context, screen))
}
