/*
 * Fills a flight detail screen for one traveler from a FlightTripItem. The entry point is bind. It
 * stores the item and traveler id, then fills the booking references, segment views with layovers,
 * pricing, start and end locations, ticket and baggage data, rules and additional info, in that
 * order. bindReferences and bindPricing read the stored travelerId field rather than a parameter,
 * so bind must set that field before calling them. Location and airport click handlers send an
 * analytics event and then open or show the location through MapLauncher.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import app.trip.model.Ancillary
import app.trip.model.BaggageAllowance
import app.trip.model.BookingDetails
import app.trip.model.FlightSegment
import com.travel.app.trips.model.itinerary.domain.Fulfillment
import com.travel.app.trips.model.itinerary.domain.Location
import app.trip.model.PriceBreakdownItem
import com.travel.app.trips.model.itinerary.domain.PriceSummary
import app.trip.model.PricingByTraveler
import app.trip.model.ProductTerms
import app.trip.model.Reservation
import app.trip.model.TripItem
import com.travel.app.trips.model.itinerary.domain.Traveler
import app.trips.model.event.flight.FlightTripItem
import app.ui.expandable.FlightDetailSegmentView
import com.dravavo.app.R
import com.dravavo.app.ui.viewadapter.tripdetail.PriceDetailsExpandableView
import crypto.strings.StringDecoder
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripDetailsLineItemView

/**
 * Binds into the views of a FlightDetailBinding and exposes its segment container to the base
 * holder as rootView.
 */
class FlightDetailAdapter(val binding: FlightDetailBinding) : BaseDetailViewHolder(binding.root, 0) {

    override val rootView: View
        get() = binding.segmentContainer

    /**
     * The cast below throws ClassCastException if tripEvent is any TripItem other than a
     * FlightTripItem.
     */
    override fun bind(tripEvent: TripItem, travelerId: Int) {
        this.tripItem = tripEvent
        this.travelerId = travelerId
        val flight: FlightTripItem = tripEvent as FlightTripItem
        val segments = flight.segments
        // isNAUser decides which pair of reference fields gets filled.
        bindReferences(flight, sessionManager.currentSession().isNAUser)
        addSegments(segments!!, travelerId)
        val reservation: Reservation? = flight.reservation
        // A missing reservation passes null, which bindPricing handles like a missing traveler
        // summary by hiding the price views.
        bindPricing(if (reservation == null) null else reservation.pricing)
        // segments must be non-empty here, because bindLocations calls first() and last() on it.
        bindLocations(segments)
        // Traveler, ticket, baggage and rules are bound only when the current segment has booking
        // details for this traveler. Otherwise those views are left unchanged.
        val bookingDetails: BookingDetails? =
            flight.currentSegment.getTravelerInfo(travelerId)
        bookingDetails?.let {
            bindTraveler(flight.getTraveler(travelerId), it)
            bindRulesAndRegulations(it.rulesAndRegulations)
        }

        with(ExpandableValueBinding.bind(binding.additionalInfoView.contentView)) {
            with(valueView) {
                description = StringDecoder.decode("PVCUUO")
                // Null or empty additional info hides the whole view, but the description label is
                // set either way.
                if (flight.additionalInfo == null || flight.additionalInfo!!.isEmpty()) {
                    binding.additionalInfoView.visibility = View.GONE
                } else {
                    value = flight.additionalInfo
                }
            }
        }

    }

    /**
     * A null terms object hides the disclosure view. Otherwise the view shows the rules text, or
     * the full disclosure text when the rules are empty, and is hidden when both are empty.
     */
    private fun bindRulesAndRegulations(rulesAndRegulations: ProductTerms?) {
        val fullDisclosureView = binding.fullDisclosureView
        when (rulesAndRegulations) {
            null -> fullDisclosureView.visibility = View.GONE
            else -> {
                val rules: String? = rulesAndRegulations.getRules(
                    context
                )
                val fullDisclosure: String? = rulesAndRegulations.fullDisclosure
                with(ExpandableValueBinding.bind(fullDisclosureView.contentView)) {
                        valueView.description =  StringDecoder.decode("PVCU1s")
                        // Rules from getRules take priority, and null and empty strings are
                        // treated alike.
                        if (rules != null && !rules.isEmpty()) {
                            valueView.value = rules
                        } else if (fullDisclosure != null && !fullDisclosure.isEmpty()) {
                            valueView.value = fullDisclosure
                        } else {
                            fullDisclosureView.visibility = View.GONE
                        }
                }
            }
        }
    }

    /**
     * Each location tap sends its own fixed category and label pair, then opens the location
     * through MapLauncher.
     */
    private fun onStartLocationClicked(location: Location, view: View) {
        tracker.trackEvent( StringDecoder.decode("PVCU1a"), StringDecoder.decode("PVCU1m"))
        MapLauncher.openLocation(location, context)
    }

    private fun onEndLocationClicked(location: Location, view: View) {
        tracker.trackEvent( StringDecoder.decode("PVCU1i"), StringDecoder.decode("PVCU1Z"))
        MapLauncher.openLocation(location, context)
    }

    /**
     * Airport taps append a tag for the control to the base analytics label through
     * appendToDescription, then show the segment's start or end location.
     */
    private fun onStartAirportTextClicked(segment: FlightSegment, v: View) {
        appendToDescription(StringDecoder.decode("PVCU1o"))
        MapLauncher.showLocation(segment.startLocation, context)
    }

    private fun onStartAirportCodeClicked(segment: FlightSegment, v: View) {
        appendToDescription(StringDecoder.decode("PVCU15"))
        MapLauncher.showLocation(segment.startLocation, context)
    }

    private fun onEndAirportCodeClicked(segment: FlightSegment, v: View) {
        appendToDescription(StringDecoder.decode("PVCU1c"))
        MapLauncher.showLocation(segment.endLocation, context)
    }

    private fun onEndAirportTextClicked(segment: FlightSegment, v: View) {
        appendToDescription(StringDecoder.decode("PVCU1t"))
        MapLauncher.showLocation(segment.endLocation, context)
    }

    /**
     * Looks up the summary for the stored travelerId. For example, breakdown items [total-base
     * with children Fare 100 and Fee 20, Tax 15] produce the rows Fare, Fee and Tax, and the total
     * line shows summary.amount rather than a sum of the rows.
     */
    fun bindPricing(pricing: PricingByTraveler?) {
        val summary: PriceSummary? = pricing?.getTravelerPricing(travelerId)
        val priceDetails: PriceDetailsExpandableView = binding.priceDetailsView
        when (summary) {
            // A null pricing or a missing summary for this traveler hides the total line, the
            // price details and the extra line together.
            null -> {
                binding.totalLineItem.visibility = View.GONE
                priceDetails.visibility = View.GONE
                binding.extraLineItem.visibility = View.GONE
            }
            else -> {
                val breakdownItems: List<PriceBreakdownItem>? = summary.breakdownItems
                val header: PriceHeaderBinding = PriceHeaderBinding.bind(priceDetails.headerView)
                val content: PriceContentBinding = PriceContentBinding.bind(priceDetails.contentView)
                // An empty breakdown hides only the expandable details, and the total line below
                // is still set.
                if (breakdownItems == null || breakdownItems.isEmpty()) {
                    priceDetails.visibility = View.GONE
                } else {
                    priceDetails.visibility = View.VISIBLE
                    header.titleView.text = context.getString(R.string.price)
                    // Cleared first so rebinding a recycled view does not duplicate line items.
                    content.itemsContainer.removeAllViews()
                    for (item: PriceBreakdownItem in breakdownItems) {
                        // A total-base item adds no row of its own but one row per child item, and
                        // with null children it adds nothing.
                        if (item.isTotalBaseType) {
                            if (item.breakdownItems != null) {
                                // Rows are appended to the cleared itemsContainer.
                                for (amount: PriceBreakdownItem in item.breakdownItems) {
                                    val amountView: TripDetailsLineItemView = TripDetailsLineItemView(context)
                                    val value: String = amount.type
                                    // Every row is formatted in the summary's currency, not in a
                                    // currency taken from the item.
                                    val formattedAmount: String = CurrencyFormatter.format(amount.amount, summary.currency, true)
                                    amountView.setLabelAndValue(value, formattedAmount)
                                    content.itemsContainer.addView(amountView)
                                }
                            }
                        } else {
                            val amountView: TripDetailsLineItemView = TripDetailsLineItemView(context)
                            val value: String = item.type
                            val formattedAmount: String = CurrencyFormatter.format(item.amount, summary.currency, true)
                            amountView.setLabelAndValue(value, formattedAmount)
                            content.itemsContainer.addView(amountView)
                        }
                    }
                }
                binding.totalLineItem.setLineItemValue(
                    CurrencyFormatter.format(summary.amount, summary.currency, true)
                )
            }
        }
    }

    /**
     * The name is set only for a non-null traveler, and the ticket fields only when fulfillment
     * exists, so otherwise those fields keep any earlier value. Loyalty cards and baggage are
     * always set.
     */
    fun bindTraveler(traveler: Traveler?, bookingDetails: BookingDetails) {
        traveler?.let {
            binding.travelerName.value = traveler.getCompoundName(context)
        }

        val fulfillment: Fulfillment? = bookingDetails.fulfillment
        if (fulfillment != null) {
            binding.ticketNumber.value = fulfillment!!.number
            binding.issuanceDate.value = DateUtils.formatDate(fulfillment.issuanceDate, StringDecoder.decode("PVCU1h"))
            binding.ticketType.value = fulfillment!!.type
        }

        binding.loyaltyCards.value = bookingDetails.loyaltyCardsDescription
        bindBaggage(bookingDetails.baggageAllowance)
    }

    /**
     * Builds one baggage message. A null allowance gives the no-information text. Otherwise the
     * text lists the included bags, or says no bags are included, and then each paid bag ancillary
     * is appended. For example, an included count of 2 with weight 23 KG gives the plural text for
     * 2 followed by the max-weight text built from 23 and the unit enum name KG.
     */
    fun bindBaggage(baggageAllowance: BaggageAllowance?) {
        var allowanceMsg: String? = context.resources.getString(R.string.tripDetailsFlight_no_baggage_information)

        if (baggageAllowance != null) {
            // A count of zero is treated like null, and both give the no-bags-included text.
            if (baggageAllowance.includedMaxQuantity != null && baggageAllowance.includedMaxQuantity != 0) {
                val includedBags: String =
                    context.resources.getQuantityString(
                        R.plurals.bags_included,
                        baggageAllowance.includedMaxQuantity,
                        baggageAllowance.includedMaxQuantity
                    )
                val maxWeight: String =
                    if (baggageAllowance.includedMaxWeight != null
                    ) context.resources.getString(
                        R.string.tripDetailsFlight_included_bags_max_weight,
                        baggageAllowance.includedMaxWeight.value,
                        baggageAllowance.includedMaxWeight.unit.name
                    )
                    else StringDecoder.decode("PVCUUT")
                // The bag count and weight texts are joined with no separator between them.
                allowanceMsg = includedBags + maxWeight
            } else {
                allowanceMsg = context.resources.getString(R.string.tripDetailsFlight_no_bags_included)
            }

            // Paid bags are appended even when no bags are included. One ancillary of quantity 1
            // and amount 50 adds the separator and a text with the formatted 50 and the singular
            // bag plural.
            if (!baggageAllowance.paidBags.isNullOrEmpty()) {
                for (ancillary: Ancillary in baggageAllowance.paidBags.toList()) {
                    val additionalCost: String? = context.resources.getString(
                        R.string.tripDetailsFlight_paid_bags,
                        CurrencyFormatter.format(ancillary.amount, ancillary.currency, true),
                        context.resources.getQuantityString(
                            R.plurals.bags,
                            ancillary.quantity,
                            ancillary.quantity
                        )
                    )
                    allowanceMsg += StringDecoder.decode("PVCUUR") + additionalCost
                }
            }
        }

        binding.baggageInfo.value = allowanceMsg
    }

    /**
     * When isNAUser is true, both references go into the na fields unconditionally. Otherwise the
     * booking reference is always set, and the vendor reference only when it is non-empty and
     * differs from the booking reference, so a duplicate value is shown once.
     */
    fun bindReferences(flightEvent: FlightTripItem, isNAUser: Boolean) {
        val bookingReference: String?  = flightEvent.getBookingReference(travelerId)
        val vendorReference: String? = flightEvent.getVendorReference(travelerId)
        if (isNAUser) {
            binding.naBookingReference.value = bookingReference
            binding.naVendorReference.value = vendorReference
        } else {
            binding.bookingReference.value = bookingReference
            if (!vendorReference.isNullOrEmpty() && vendorReference != bookingReference) {
                binding.vendorReference.value = vendorReference
            }
        }
    }

    /**
     * Builds one FlightDetailSegmentView per segment and appends it to segmentContainer. A nonzero
     * layover is followed by a layover row, so the rows alternate. For example, two segments where
     * the first has a layover of 90 give segment, layover, segment.
     */
    fun addSegments(segments: List<FlightSegment>, travelerId: Int) {
        for (segment: FlightSegment in segments) {
            val segmentView: FlightDetailSegmentView = FlightDetailSegmentView(binding.segmentContainer.context, segment, travelerId)
            segmentView.render()
            // The nested container is found by id inside the segment view after render() has run.
            with(FlightSegmentBinding.bind(segmentView.findViewById<View?>(R.id.flightTripDetailSegmentContainer))) {
                // Without a start location or airport coordinates, the start airport text gets the
                // primary text color, the code is made invisible, and no listeners are set.
                // Otherwise both controls respond to taps.
                if (segment.startLocation == null || !segment.startLocation.hasAirportCoordinates()) {
                    startAirportText.setTextColor(context.getColor(R.color.dark_text_primary))
                    startAirportCode.setVisibility(View.INVISIBLE)
                } else {
                    startAirportText.setOnClickListener { v -> onStartAirportTextClicked(segment, v) }
                    startAirportCode.setOnClickListener { v -> onStartAirportCodeClicked(segment, v) }
                }

                // Without an end location or airport coordinates, the end controls get no
                // listeners, so tapping them does nothing.
                if (segment.endLocation == null || !segment.endLocation.hasAirportCoordinates()) {
                    endAirportCode.setTextColor(context.getColor(R.color.dark_text_primary))
                    endAirportText.setVisibility(View.INVISIBLE)
                } else {
                    endAirportCode.setOnClickListener { v -> onEndAirportCodeClicked(segment, v) }
                    endAirportText.setOnClickListener { v -> onEndAirportTextClicked(segment, v) }
                }
            }

            binding.segmentContainer.addView(segmentView)

            if (segment.layover != 0) {
                // Passing true for attachment adds the layover row straight to segmentContainer,
                // placing it after the segment view just added.
                val layoverView: LayoverBinding =
                    LayoverBinding.inflate(
                        LayoutInflater.from(context), binding.segmentContainer,
                        true
                    )
                layoverView.layoverText.setText(
                    context.getString(
                        R.string.tripDetailsFlight_label_layover_duration,
                        DateUtils.formatDuration(context, segment.layover)
                    )
                )
            }
        }
    }

    fun bindLocations(segments: List<FlightSegment>) {
        // The trip's start is the first segment's start location, and its end is the last
        // segment's end location.
        val startLocation: Location? = segments.first().startLocation
        val endLocation: Location? = segments.last().endLocation

        startLocation?.let {
            // Only a null name falls back to fullAddress, so an empty name is shown as it is.
            binding.startLocationField.value = if (it.name == null) it.fullAddress else it.name
            binding.startLocationField.setValueOnClickListener { v -> onStartLocationClicked(startLocation, v) }
        }
        endLocation?.let {
            binding.endLocationField.value = if (it.name == null) it.fullAddress else it.name
            binding.endLocationField.setValueOnClickListener { v -> onEndLocationClicked(endLocation, v) }
        }
    }

    // Tracks the current analytics event with the tag appended to its label.
    fun appendToDescription(tag: String) {
        // Nothing is tracked unless both the base category and the base label are non-empty.
        if (analyticsCategory.isNotEmpty() && analyticsLabel.isNotEmpty()) {
            tracker.trackEvent(analyticsCategory, analyticsLabel + tag)
        }
    }


}
