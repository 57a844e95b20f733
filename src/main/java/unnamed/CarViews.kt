/*
 * Small view helpers for the car screens. They launch screens, show or hide views by their
 * content, and format vendor and reservation text. They also inflate the compliance reason row,
 * adapt sort options to a spinner and draw the advisory banner in Compose. None keeps state; each
 * works only on its arguments.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.dravavo.app.R
import com.dravavo.app.car.model.response.CarSortOption
import com.dravavo.app.car.model.response.getDisplayPrice
import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarReservationData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarFilterData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVendorData

/** Starts a screen of the app or of another app. */
object ActivityLauncher {
    /**
     * Passes the intent straight to startActivity; a missing handler raises
     * ActivityNotFoundException to the caller.
     */
    fun start(activity: Activity, intent: Intent) = activity.startActivity(intent)
}

object TextViews {
    /** Shows the text, or hides the view when there is none. */
    fun setOptionalText(view: TextView, text: CharSequence?) {
        // The text is assigned before the visibility, so a hidden view still holds it. Null or
        // empty text gives GONE, which frees the view's space.
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

object Views {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Applies the same visibility to each view in order; with no views it does nothing.
     */
    fun setAllVisible(visible: Boolean, vararg views: View) = views.forEach { setVisible(it, visible) }
}

/** The labels of a car rental's vendor. */
object CarVendorFormatter {
    /** The drop-off address, or that the car goes back where it was picked up. */
    fun formatDropoffAddress(vendor: CarVendorData, context: Context, pickupAddress: String?): String? = when {
        // Checked first, so an empty address never matches an empty pickup address: both empty
        // gives null, not the same-drop-off text.
        vendor.address.isNullOrEmpty() -> null
        // An exact string match; the same address spelled differently is shown in full.
        vendor.address == pickupAddress -> context.getString(R.string.car_same_dropoff)
        else -> vendor.address
    }

    /** The vendor's name with its distance, where the back end gives one. */
    fun formatDetails(vendor: CarVendorData, context: Context): String? =
        listOfNotNull(vendor.name, vendor.distance).joinToString(" · ").ifEmpty { null }
}

/** The lines of a car reservation's summary. */
object CarReservationFormatter {
    /**
     * The total price goes through getDisplayPrice and fills the resource's placeholder.
     */
    fun formatSummary(reservation: CarReservationData, context: Context): String =
        context.getString(R.string.car_reservation_summary, getDisplayPrice(reservation.totalPrice))

    /**
     * Each end of the reservation is reduced to its LocalDate before formatRange, so the times of
     * day are not shown.
     */
    fun formatDetails(reservation: CarReservationData, context: Context): String =
        DateFormatter.formatRange(reservation.reservationStartDate.toLocalDate(), reservation.reservationEndDate.toLocalDate())
}

/** One reason that a car is out of the company's policy. */
class ComplianceReasonView(context: Context) : LinearLayout(context) {
    init {
        // With attachToRoot true, the layout's views become children of this LinearLayout at once.
        LayoutInflater.from(context).inflate(R.layout.view_compliance_reason, this, true)
    }
}

/** A badge of a car (preferred, negotiated, ...): its label. */
class CarBadgeBinding(val label: View)

/** A badge row of a car result: its root. */
class CarBadgeRootBinding(val root: View)

/** The sort options in a spinner. */
class SortSpinnerAdapter(context: Context, private val options: List<CarSortOption>, layout: Int) :
    ArrayAdapter<CarSortOption>(context, layout, android.R.id.text1, options) {

    /** The sort at that position, as the widget describes it. */
    fun describe(position: Int): String = options.getOrNull(position)?.label.orEmpty()
}

/** Puts the advisory banner's content into its Compose view. */
object ComposeBinder {
    fun bind(view: ComposeView, model: AdvisoryBannerModel) {
        // Any type other than ADVISORY gets the traveller messages text. The string is resolved
        // once here, outside the composition.
        val text = view.context.getString(
            if (model.type == AdvisoryBannerType.ADVISORY) R.string.car_advisory_banner else R.string.car_traveler_messages_banner)
        view.setContent {
            // clickable comes before padding, so the padded area is part of the tap target.
            Text(text, Modifier.fillMaxWidth().clickable { model.onClick() }.padding(12.dp))
        }
    }
}
