/*
 * Gives typed access to the views of activity_car_details. inflate inflates the layout and hands
 * the result to bind, which only calls the constructor. Each property then looks up its view by id
 * while the object is built, in declaration order. requireViewById throws IllegalArgumentException
 * on the first id the layout lacks, so a missing view fails when the binding is made, not when it
 * is first used. The views are found once, and the references stay fixed for the binding's life.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_car_details: the car, its vendor, its price, its extras and the book button. */
class ActivityCarDetailsBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Lookups run in the declared order, so the first missing id in this list is the one reported.
     */
    val noticeLabel: android.widget.TextView = rootView.requireViewById(R.id.noticeLabel)
    val vehicleImage: android.widget.ImageView = rootView.requireViewById(R.id.vehicleImage)
    val vehicleCategoryLabel: android.widget.TextView = rootView.requireViewById(R.id.vehicleCategoryLabel)
    val vehicleDescriptionLabel: android.widget.TextView = rootView.requireViewById(R.id.vehicleDescriptionLabel)
    val summaryCategoryLabel: android.widget.TextView = rootView.requireViewById(R.id.summaryCategoryLabel)
    val seatsLabel: android.widget.TextView = rootView.requireViewById(R.id.seatsLabel)
    val transmissionLabel: android.widget.TextView = rootView.requireViewById(R.id.transmissionLabel)
    /**
     * Each row is held apart from its label, so a row's visibility and its label's text can be set
     * separately.
     */
    val suitcasesRow: android.widget.LinearLayout = rootView.requireViewById(R.id.suitcasesRow)
    val suitcasesLabel: android.widget.TextView = rootView.requireViewById(R.id.suitcasesLabel)
    val airConditioningRow: android.widget.LinearLayout = rootView.requireViewById(R.id.airConditioningRow)
    val airConditioningLabel: android.widget.TextView = rootView.requireViewById(R.id.airConditioningLabel)
    val vendorLogo: android.widget.ImageView = rootView.requireViewById(R.id.vendorLogo)
    val vendorNameLabel: android.widget.TextView = rootView.requireViewById(R.id.vendorNameLabel)
    val pickupAddressLabel: android.widget.TextView = rootView.requireViewById(R.id.pickupAddressLabel)
    val dropoffAddressLabel: android.widget.TextView = rootView.requireViewById(R.id.dropoffAddressLabel)
    val pickupDetailsLabel: android.widget.TextView = rootView.requireViewById(R.id.pickupDetailsLabel)
    val pickupHoursLabel: android.widget.TextView = rootView.requireViewById(R.id.pickupHoursLabel)
    val dropoffHoursLabel: android.widget.TextView = rootView.requireViewById(R.id.dropoffHoursLabel)
    val termsLink: android.widget.TextView = rootView.requireViewById(R.id.termsLink)
    /**
     * Each badge id names a container view, which is wrapped whole in its own CarBadgeBinding.
     */
    val preferredBadge = CarBadgeBinding(rootView.requireViewById(R.id.preferredBadge))
    val negotiatedBadge = CarBadgeBinding(rootView.requireViewById(R.id.negotiatedBadge))
    val loyaltyBadge = CarBadgeBinding(rootView.requireViewById(R.id.loyaltyBadge))
    val reservationSummaryLabel: android.widget.TextView = rootView.requireViewById(R.id.reservationSummaryLabel)
    val reservationDetailsLabel: android.widget.TextView = rootView.requireViewById(R.id.reservationDetailsLabel)
    val daysCountLabel: android.widget.TextView = rootView.requireViewById(R.id.daysCountLabel)
    val basePriceRow: android.widget.LinearLayout = rootView.requireViewById(R.id.basePriceRow)
    val basePriceLabel: android.widget.TextView = rootView.requireViewById(R.id.basePriceLabel)
    val taxesRow: android.widget.LinearLayout = rootView.requireViewById(R.id.taxesRow)
    val taxesLabel: android.widget.TextView = rootView.requireViewById(R.id.taxesLabel)
    /**
     * totalPriceLabel and footerTotalPriceLabel are both required, so the layout must carry both
     * ids.
     */
    val totalPriceLabel: android.widget.TextView = rootView.requireViewById(R.id.totalPriceLabel)
    val dailyPriceLabel: android.widget.TextView = rootView.requireViewById(R.id.dailyPriceLabel)
    val inclusionsContainer: android.widget.LinearLayout = rootView.requireViewById(R.id.inclusionsContainer)
    val specialEquipmentSection: android.widget.LinearLayout = rootView.requireViewById(R.id.specialEquipmentSection)
    val specialEquipmentContainer: android.widget.LinearLayout = rootView.requireViewById(R.id.specialEquipmentContainer)
    val nonComplianceIcon: android.widget.ImageView = rootView.requireViewById(R.id.nonComplianceIcon)
    val nonComplianceTitle: android.widget.TextView = rootView.requireViewById(R.id.nonComplianceTitle)
    val complianceReasonsContainer: android.widget.LinearLayout = rootView.requireViewById(R.id.complianceReasonsContainer)
    val footerTotalPriceLabel: android.widget.TextView = rootView.requireViewById(R.id.footerTotalPriceLabel)
    val bookButton: android.widget.Button = rootView.requireViewById(R.id.bookButton)

    companion object {
        // bind does no inflating, so root must already contain every id above or construction
        // throws.
        @JvmStatic
        fun bind(root: View) = ActivityCarDetailsBinding(root)

        // With attach true and a non-null parent, LayoutInflater.inflate returns the parent, so
        // bind would search the parent and getRoot would return it. With attach false, inflate
        // returns the inflated layout's own root.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.activity_car_details, parent, attach))
    }
}
