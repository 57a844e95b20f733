/*
 * Fills a ground-transport trip detail screen from a GroundEvent. bindTripEvent stores the trip
 * item and traveler id in inherited fields, casts the item, then binds pricing before vehicle,
 * route, vendor, time and traveler rows. bindGroundInfo reads those stored fields, so it relies on
 * bindTripEvent having set them first. Pricing rows are built as TripDetailsLineItemView children
 * of the pricing section's content layout, and location and phone rows get click listeners.
 */
package unnamed

import android.view.View
import app.travel.mobile.trips.model.response.common.ExtraCharge
import app.travel.mobile.trips.model.response.common.Pricing
import app.travel.mobile.trips.model.response.common.PricingBreakdownItem
import app.travel.mobile.trips.model.response.common.Traveler
import app.travel.mobile.trips.model.response.common.TravelerSpecificGroundInfo
import app.trip.model.TripItem
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripDetailsLineItemView
import com.dravavo.app.R
import com.dravavo.app.trips.model.response.event.ground.GroundEvent
import com.dravavo.app.trips.model.response.event.ground.GroundInfo
import org.joda.time.DateTime
import util.crypto.StringDecoder

class GroundDetailAdapter(val binding: GroundDetailBinding) :
    BaseDetailViewHolder(binding.root, 0) {
    /**
     * The fields are assigned before either bind call because bindGroundInfo reads travelerId and
     * tripItem; the cast throws ClassCastException for any TripItem that is not a GroundEvent.
     */
    public override fun bindTripEvent(tripEvent: TripItem, travelerId: Int) {
        this.tripItem = tripEvent
        this.travelerId = travelerId
        val groundEvent: GroundEvent = tripEvent as GroundEvent
        bindPricing(groundEvent)
        bindGroundInfo(groundEvent.groundInfo)
    }

    /**
     * Returns null when tripItem has no traveler for travelerId, otherwise the result of setting
     * the traveler name.
     */
    fun bindGroundInfo(groundInfo: GroundInfo): Unit? {
        binding.vehicleType.setValue(groundInfo.vehicle.type)
        // The seats-and-bags row is written only when both capacities are non-null and non-empty;
        // otherwise the row keeps whatever value it already had.
        if (groundInfo.vehicle.seatingCapacity != null
            && groundInfo.vehicle.seatingCapacity.length > 0
            && groundInfo.vehicle.baggageCapacity != null
            && groundInfo.vehicle.baggageCapacity.length > 0
        ) {
            binding.seatsAndBags.setValue(
                context.getString(
                    R.string.tripDetailsGround_seats_bags,
                    groundInfo.vehicle.seatingCapacity,
                    groundInfo.vehicle.baggageCapacity
                )
            )
        }
        // Shared placeholder for the distance and vendor reference rows when their data is absent.
        val EMPTY_VALUE: String = StringDecoder.decode("PVC9Oc")
        if (groundInfo.distance != null) {
            // Built as the numeric distance, a decoded separator, then the unit.
            binding.distance.setValue(
                groundInfo.distance.distance.toString() + StringDecoder.decode("PVC9Ot") + groundInfo.distance.unit
            )
        } else {
            binding.distance.setValue(EMPTY_VALUE)
        }
        val travelerSpecificGroundInfo: TravelerSpecificGroundInfo? =
            groundInfo.getTravelerInfo(travelerId)
        // Uses the placeholder both when no traveler-specific entry exists for travelerId and when
        // that entry has no vendor reference.
        if (travelerSpecificGroundInfo != null && travelerSpecificGroundInfo.vendorReference != null) {
            binding.vendorReference.setValue(travelerSpecificGroundInfo.vendorReference)
        } else {
            binding.vendorReference.setValue(EMPTY_VALUE)
        }
        binding.startLocation.setValue(groundInfo.startLocation.fullAddress)
        // Tapping the address hands that location and the context to MapLauncher.
        binding.startLocation.setValueOnClickListener {
            MapLauncher.launch(groundInfo.startLocation, context)
        }
        binding.endLocation.setValue(groundInfo.endLocation.fullAddress)
        binding.endLocation.setValueOnClickListener {
            MapLauncher.launch(groundInfo.endLocation, context)
        }
        // The policy list is joined with a decoded separator into a single HTML value.
        if (groundInfo.cancelPolicies != null) {
            binding.cancelPoliciesSection.setVisibility(View.VISIBLE)
            val cancelPoliciesBinding: ExpandableHtmlContentBinding = ExpandableHtmlContentBinding.bind(binding.cancelPoliciesSection.getContentView())
            cancelPoliciesBinding.htmlContent
                .setValue(groundInfo.cancelPolicies.joinToString(StringDecoder.decode("PVC9O7")))
        }
        // Additional info shows a fixed string resource and is visible only when the vendor phone
        // is non-empty; it is hidden otherwise.
        if (groundInfo.vendor.phone.length > 0) {
            binding.additionalInfoSection.setVisibility(View.VISIBLE)
            val contentBinding: ExpandableHtmlContentBinding = ExpandableHtmlContentBinding.bind(binding.additionalInfoSection.getContentView())
            contentBinding.htmlContent
                .setValue(
                    binding.root.context.getString(R.string.tripDetailsGround_additional_info)
                )
        } else {
            binding.additionalInfoSection.setVisibility(View.GONE)
        }
        binding.vendorName.setValue(groundInfo.vendor.name)
        binding.vendorPhone.setValue(groundInfo.vendor.phone)
        // The phone row becomes tappable only when there is a number to dial.
        if (groundInfo.vendor.phone.length > 0) {
            binding.vendorPhone.setValueOnClickListener(
                PhoneClickListener(
                    groundInfo.vendor.phone
                )
            )
        }
        // Each time is shown twice: in relative form and in a decoded fixed pattern, with the same
        // pattern for start and end.
        val startTime: DateTime = groundInfo.startDatetime
        binding.startTime.setValue(DateUtils.formatRelativeTime(startTime))
        binding.startTimeText.setText(DateUtils.formatWithPattern(startTime, StringDecoder.decode("PVC9Ov")))
        val endTime: DateTime = groundInfo.endDatetime
        binding.endTime.setValue(DateUtils.formatRelativeTime(endTime))
        binding.endTimeText.setText(DateUtils.formatWithPattern(endTime, StringDecoder.decode("PVC9Ov")))
        binding.duration.setValue(groundInfo.duration)
        val traveler: Traveler? = tripItem.getTraveler(travelerId)
        return if (traveler != null) binding.travelerName.setValue(traveler.getCompoundName(context)) else null
    }

    /**
     * Does nothing when the pricing summary is null; otherwise it adds line items to the pricing
     * section and sets the total.
     */
    fun bindPricing(groundEvent: GroundEvent) {
        val pricing: Pricing? = groundEvent.pricingSummary
        val headerBinding: ExpandableDetailsHeaderBinding = ExpandableDetailsHeaderBinding.bind(binding.pricingSection.getHeaderView())
        val priceBreakdownBinding: ExpandablePriceBreakdownBinding = ExpandablePriceBreakdownBinding.bind(binding.pricingSection.getContentView())
        if (pricing != null) {
            // Cleared first so rebinding a recycled view does not duplicate line items.
            priceBreakdownBinding.secondaryLayout.removeAllViews()
            // Breakdown rows are flattened one level. A parent with children contributes only its
            // children, and a parent without children contributes itself. For example, A (children
            // B, C) followed by D (no children) gives rows B, C, D.
            if (pricing.breakdownItems != null && !pricing.breakdownItems.isEmpty()) {
                binding.pricingSection.setVisibility(View.VISIBLE)
                headerBinding.title.setText(context.getString(R.string.price))
                for (parentItem: PricingBreakdownItem in pricing.breakdownItems) {
                    if (parentItem.breakdownItems != null && !parentItem.breakdownItems.isEmpty()) {
                        for (childItem: PricingBreakdownItem in parentItem.breakdownItems) {
                            val layout: TripDetailsLineItemView = TripDetailsLineItemView(context)
                            layout.setLineItem(
                                childItem.type,
                                CurrencyFormatter.format(
                                    childItem.amount,
                                    pricing.currency,
                                    false
                                )
                            )
                            priceBreakdownBinding.secondaryLayout.addView(layout)
                        }
                    } else {
                        val layout: TripDetailsLineItemView = TripDetailsLineItemView(context)
                        layout.setLineItem(
                            parentItem.type,
                            CurrencyFormatter.format(
                                parentItem.amount,
                                pricing.currency,
                                false
                            )
                        )
                        priceBreakdownBinding.secondaryLayout.addView(layout)
                    }
                }
            }
            // Extra charges are appended after the breakdown rows, all formatted in the summary's
            // currency.
            if (!pricing.extraCharges.isEmpty()) {
                for (extraCharge: ExtraCharge in pricing.extraCharges) {
                    // The label starts as a decoded default and is replaced by the extra-hour
                    // text, or else the extra-day text; the hour flag is checked first, so the
                    // hour label wins if both are set.
                    var label: String? = StringDecoder.decode("PVC9BY")
                    if (extraCharge.isExtraHourRate) {
                        label = context.getString(R.string.tripDetailsCar_label_extraHour)
                    } else if (extraCharge.isExtraDayRate) {
                        label = context.getString(R.string.tripDetailsCar_label_extraDay)
                    }
                    // A charge whose final label is empty gets no row.
                    if (label!!.length > 0) {
                        val layout: TripDetailsLineItemView = TripDetailsLineItemView(context)
                        layout.setLineItem(
                            label,
                            CurrencyFormatter.format(
                                extraCharge.amount,
                                pricing.currency,
                                false
                            )
                        )
                        priceBreakdownBinding.secondaryLayout.addView(layout)
                    }
                }
            }
            // The total comes from pricing.amount, not from a sum of the rows above.
            binding.pricingTotal.setLineItemValue(
                CurrencyFormatter.format(
                    pricing.amount,
                    pricing.currency,
                    false
                )
            )
        }
    }
}
