/*
 * Holds direct references to the views of one car result row, all found once when the binding is
 * built. inflate creates the row from item_car_result and hands it to bind, which only wraps an
 * existing view. Either way every field is looked up under that root in the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of item_car_result: one car of the results. */
class ItemCarResultBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * requireViewById throws IllegalArgumentException when the id is not under the root, so a
     * layout missing any of these views fails at construction, not at first use.
     */
    val vehicleImage: android.widget.ImageView = rootView.requireViewById(R.id.vehicleImage)
    val vehicleCategory: android.widget.TextView = rootView.requireViewById(R.id.vehicleCategory)
    val vehicleDescription: android.widget.TextView = rootView.requireViewById(R.id.vehicleDescription)
    val price: android.widget.TextView = rootView.requireViewById(R.id.price)
    val dailyPrice: android.widget.TextView = rootView.requireViewById(R.id.dailyPrice)
    val passengerGroup: android.widget.LinearLayout = rootView.requireViewById(R.id.passengerGroup)
    val passengerCount: android.widget.TextView = rootView.requireViewById(R.id.passengerCount)
    val doorGroup: android.widget.LinearLayout = rootView.requireViewById(R.id.doorGroup)
    val doorCount: android.widget.TextView = rootView.requireViewById(R.id.doorCount)
    val transmissionGroup: android.widget.LinearLayout = rootView.requireViewById(R.id.transmissionGroup)
    val transmission: android.widget.TextView = rootView.requireViewById(R.id.transmission)
    /**
     * Each badge's view is found here and handed to its own CarBadgeRootBinding.
     */
    val firstBadge = CarBadgeRootBinding(rootView.requireViewById(R.id.firstBadge))
    val secondBadge = CarBadgeRootBinding(rootView.requireViewById(R.id.secondBadge))
    val thirdBadge = CarBadgeRootBinding(rootView.requireViewById(R.id.thirdBadge))
    val notice: android.widget.TextView = rootView.requireViewById(R.id.notice)
    val vendorLogo: android.widget.ImageView = rootView.requireViewById(R.id.vendorLogo)
    val vendorInfo: android.widget.TextView = rootView.requireViewById(R.id.vendorInfo)
    val caret: android.widget.TextView = rootView.requireViewById(R.id.caret)
    val expandToggle: android.widget.Button = rootView.requireViewById(R.id.expandToggle)
    val selectButton: android.widget.Button = rootView.requireViewById(R.id.selectButton)
    val details: android.widget.LinearLayout = rootView.requireViewById(R.id.details)
    val pickupAddressGroup: android.widget.LinearLayout = rootView.requireViewById(R.id.pickupAddressGroup)
    val pickupAddress: android.widget.TextView = rootView.requireViewById(R.id.pickupAddress)
    val dropoffAddressGroup: android.widget.LinearLayout = rootView.requireViewById(R.id.dropoffAddressGroup)
    val dropoffAddress: android.widget.TextView = rootView.requireViewById(R.id.dropoffAddress)

    companion object {
        @JvmStatic
        fun bind(root: View) = ItemCarResultBinding(root)

        // With attach false the inflated row itself is the root. With attach true LayoutInflater
        // returns parent, so parent becomes the root that every lookup searches. A non-null parent
        // also supplies the row's layout parameters.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.item_car_result, parent, attach))
    }
}
