/*
 * Fills a train trip detail screen from a TrainEvent. bind stores the trip item and traveler id,
 * adds one TrainDetailSegmentView per segment to the segment container, and then binds the
 * trip-wide rows. Traveler name, references, pricing, seat and coach are looked up by the stored
 * travelerId, so bind has to set it before the helpers run. Flags on the auth response decide
 * which reference rows are filled. Companion functions handle taps on a location by logging an
 * event and opening a map, and they build a segment subtitle from a carrier number and amenity
 * text.
 */
package unnamed

import android.view.View
import app.trip.model.FlightSegment
import app.trip.model.Location2
import app.travel.mobile.client.trip.data.model.RulesRegulations
import app.travel.mobile.client.trip.data.model.TravelerInfo
import app.trip.model.TripItem
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainEvent
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TrainDetailSegmentView
import com.dravavo.app.entity.AuthResponse
import org.joda.time.DateTime
import org.joda.time.Minutes
import util.crypto.StringDecoder

open class TrainDetailViewHolder(open val binding: TripDetailsTrainBinding) : BaseDetailViewHolder(binding.rootView, 0) {

    /**
     * Returns the segment container rather than the binding root view handed to the base class.
     */
    public override fun getRootView(): View? {
        return binding.segmentContainer
    }

    override fun bind(tripEvent: TripItem, travelerId: Int) {
        this.tripEvent = tripEvent
        this.travelerId = travelerId
        // The cast throws ClassCastException for any TripItem that is not a TrainEvent.
        val trainEvent = tripEvent as TrainEvent

        addSegmentViews(trainEvent)
        bindTrainEvent(trainEvent, SessionStore2.getAuthResponse())
    }

    /**
     * first() and last() throw NoSuchElementException when segments is empty. On a trip with
     * several legs, the start and end rows come from different segments.
     */
    fun bindTrainEvent(trainEvent: TrainEvent, currentAuthResponse: AuthResponse) {
        val startLocation = trainEvent.segments.first().startLocation
        val endLocation = trainEvent.segments.last().endLocation

        // A row is written only when its location has a name; otherwise the row keeps whatever
        // value it held before.
        startLocation?.name?.let { name ->
            binding.startLocationDisplay.setValue(name)
            binding.startLocationDisplay.setValueOnClickListener { handleStartLocationClick(this, startLocation, it) }
        }

        endLocation?.name?.let { name ->
            binding.endLocationDisplay.setValue(name)
            binding.endLocationDisplay.setValueOnClickListener { handleEndLocationClick(this, endLocation, it) }
        }

        // The name is null when no traveler matches travelerId, and the check below then leaves
        // the name row untouched.
        val compoundName =
            trainEvent.getTraveler(travelerId)?.getCompoundName(context)

        if (compoundName.hasText()) {
            binding.travelerNameDisplay.setValue(compoundName)
        }
        val tn = trainEvent.getBookingReference(travelerId)
        val vtn = trainEvent.getVendorReference(travelerId)
        // Users flagged NA get both booking and vendor reference rows. Everyone else gets only the
        // booking reference, and users flagged UK may also get the vendor reference below.
        if (currentAuthResponse.isNAUser()) {
            binding.naBookingReferenceDisplay.setValue(tn)
            binding.naVendorReferenceDisplay.setValue(vtn)
        } else {
            binding.bookingReferenceDisplay.setValue(tn)
        }
        val ti: TravelerInfo? = trainEvent.getTravelerInfo(travelerId)
        // The fulfillment type code is compared without regard to case against a fixed code. A
        // null traveler info or fulfillment makes the comparison false, so the UK vendor row stays
        // unset.
        if (currentAuthResponse.isUKUser() && StringDecoder.decode("PVCxeB").equals(ti?.fulfillment?.typeCode, ignoreCase = true)) {
            binding.ukVendorReferenceDisplay.setValue(vtn)
        }

        //region price
        val travelerPricing = trainEvent.reservation.pricing?.getTravelerPricing(travelerId)
        // The price row is visible only when the reservation has pricing and that pricing has an
        // entry for this traveler.
        travelerPricing?.let {
            binding.priceLineItem.visibility = View.VISIBLE
            binding.priceLineItem.setLineItemValue(travelerPricing.formatPricing())
        } ?: run {
            binding.priceLineItem.visibility = View.GONE
        }
        //endregion


        //region Ticket Fulfillment
        val description = StringDecoder.decode("PVCxeH")
        // The rules and fulfillment rows are updated only when traveler info exists for this
        // traveler. The same description label is also used for additional info below.
        ti?.let {

            //region rules, regulation
            val rulesRegulations: RulesRegulations? = ti.rulesAndRegulations
            // Binds the container's content view each time to reach its HTML content view.
            val rules = ExpandableHtmlContentBinding.bind(binding.rulesAndRegulationsContainer.getContentView()).htmlContent

            if (rulesRegulations != null) {
                binding.rulesAndRegulationsContainer.visibility = View.VISIBLE
                rules.setDescription(description)
                rules.setValue(rulesRegulations.fullDisclosure)
            } else {
                binding.rulesAndRegulationsContainer.visibility = View.GONE
            }

            ti?.fulfillment?.let {
                binding.fulfillmentTypeDisplay.setValue(it.type)
            }
        }

        //region amenity
        val segmentsWithAmenities = trainEvent.segments.filter {
            // Only segments with non-blank amenity text are joined, so blank segments add no empty
            // entries.
            it.amenityDescriptions.isNullOrBlank().not()
        }

        // When no segment has amenities, the joined text is empty and the row is still set to it.
        val amenityContent =
            segmentsWithAmenities.joinToString(StringDecoder.decode("PVCxeR"), transform = AmenityLabelTransform(0))
        binding.amenitiesDisplay.setValue(amenityContent)
        //endregion

        // region additional info
        val additionalInfoBinding = ExpandableHtmlContentBinding.bind(binding.additionalInfoContainer.getContentView())
        val htmlAdditionalInfo = additionalInfoBinding.htmlContent
        // Additional info is shown only when it is non-blank; otherwise its whole container is
        // hidden.
        if (trainEvent.additionalInfo.isNullOrBlank().not()) {
            binding.additionalInfoContainer.visibility = View.VISIBLE
            htmlAdditionalInfo.setDescription(description)
            htmlAdditionalInfo.setValue(trainEvent.additionalInfo)
        } else {
            binding.additionalInfoContainer.visibility = View.GONE
        }

        //endregion

        //region Travelcard

        val travelCard = trainEvent.travelCard
        // The divider and the three travel card rows are shown or hidden together. The
        // travelCardDisplay row gets no value here, only visibility.
        travelCard?.let {
            ViewUtils2.setVisibility(
                View.VISIBLE,
                binding.travelCardDivider,
                binding.travelCardDisplay,
                binding.travelCardHoursDisplay,
                binding.travelCardZoneDisplay
            )
            binding.travelCardHoursDisplay.setValue(travelCard.type)
            binding.travelCardZoneDisplay.setValue(travelCard.zone)
        } ?: run {
            ViewUtils2.setVisibility(
                View.GONE,
                binding.travelCardDivider,
                binding.travelCardDisplay,
                binding.travelCardHoursDisplay,
                binding.travelCardZoneDisplay
            )
        }

        //endregion
    }

    /**
     * Departure and arrival each get a clock string from one shared pattern plus a relative-time
     * string. A null date leaves that side of the view unset.
     */
    fun bindSegmentTimes(
        segmentView: TrainDetailSegmentView,
        currentSegment: FlightSegment,
    ) {
        val depTime = currentSegment.scheduledDepartureDate
        val arrTime = currentSegment.scheduledArrivalDate
        val timePattern = StringDecoder.decode("PVCxen")

        if (depTime != null) {
            val time = DateTimeFormatting.formatWithPattern(depTime, timePattern)
            val depRelativeTime = DateTimeFormatting.formatRelativeTime(depTime)

            segmentView.setDepartureTime(time, depRelativeTime)
        }

        if (arrTime != null) {
            val time = DateTimeFormatting.formatWithPattern(arrTime, timePattern)
            val arrRelativeTime = DateTimeFormatting.formatRelativeTime(arrTime)
            segmentView.setArrivalTime(time, arrRelativeTime)
        }
    }

    /**
     * Adds views in segment order, and each view gets a date header only when its departure date
     * is known. For example, three segments give three views, and the first two also show transfer
     * times.
     */
    open fun addSegmentViews(trainEvent: TrainEvent) {
        val segments: List<FlightSegment> = trainEvent.segments
        for (index in segments.indices) {
            val segment: FlightSegment = segments[index]
            val segmentView = TrainDetailSegmentView(binding.segmentContainer.context)
            val depDate: DateTime? = segment.scheduledDepartureDate
            if (depDate != null) {
                val segmentHeader: String = DateTimeFormatting.formatWithPattern(depDate, StringDecoder.decode("PVCxe2"))
                segmentView.setDateHeader(segmentHeader)
            }
            bindSegmentDetails(segmentView, segment, trainEvent)
            bindSegmentTimes(segmentView, segment)
            // Stops at the last segment so that index + 1 stays within the list.
            if (index < trainEvent.segments.size - 1) {
                val nextSegment = trainEvent.segments[index + 1]
                bindTransferDuration(segmentView, segment, nextSegment)
            }
            binding.segmentContainer.addView(segmentView)
        }
    }

    fun bindSegmentDetails(
        segmentView: TrainDetailSegmentView,
        trainSegment: FlightSegment,
        trainEvent: TrainEvent,
    ) {
        // When the segment has no cabin class, a fixed label is used instead.
        val serviceClassName = trainSegment.cabinClass?.name ?: StringDecoder.decode("PVCxeI")
        segmentView.setClassAndCoach(
            serviceClassName,
            trainSegment.getCoach(travelerId)
        )
        segmentView.setTrainName(
            trainEvent.getTitleForSegment(
                context,
                trainSegment
            )
        )
        segmentView.setSeat(
            trainSegment.getSeatNumber(
                travelerId
            )
        )
        segmentView.setDuration(
            trainSegment.durationInMin
        )
        segmentView.setStatus(trainEvent.status.name)
    }

    /**
     * The transfer is counted in whole minutes from this segment's arrival to the next one's
     * departure. For example, an arrival at 10:15 and a departure at 11:00 give 45. Joda returns a
     * negative count if the next departure comes first.
     */
    fun bindTransferDuration(
        segmentView: TrainDetailSegmentView,
        currentSegment: FlightSegment,
        nextSegment: FlightSegment,
    ) {
        val arrDate: DateTime? = currentSegment.scheduledArrivalDate
        val depDate: DateTime? = nextSegment.scheduledDepartureDate
        if (arrDate != null && depDate != null) {
            val duration: Minutes =
                Minutes.minutesBetween(arrDate, depDate)
            // The !! throws NullPointerException if formatDuration returns null.
            val minuteDuration: String = DateTimeFormatting.formatDuration(context, duration.minutes)!!
            segmentView.setTransferDuration(minuteDuration)
        }
    }


    companion object {
        @JvmStatic
        fun formatSegmentSubtitle(segment: FlightSegment): CharSequence {
            return buildSegmentSubtitle(segment);
        }

        @JvmStatic
        fun handleStartLocationClick(
            holder: TrainDetailViewHolder,
            location: Location2,
            view: View,
        ) = onStartLocationClick(holder, location, view)

        @JvmStatic
        fun handleEndLocationClick(holder: TrainDetailViewHolder, location: Location2, view: View) =
            onEndLocationClick(holder, location, view)

        @JvmStatic
        fun onStartLocationClick(
            holder: TrainDetailViewHolder,
            location: Location2,
            view: View,
        ) {
            // Logs a tracking event made of two fixed strings, then opens the location on a map
            // with the holder's context.
            holder.tracker.trackEvent(StringDecoder.decode("PVCx8v"), StringDecoder.decode("PVCx8C"))
            MapLauncher.launch(location, holder.context)
        }

        @JvmStatic
        fun onEndLocationClick(holder: TrainDetailViewHolder, location: Location2, view: View) {
            // Works like the start-location handler, but logs its own event strings for the end
            // location.
            holder.tracker.trackEvent(StringDecoder.decode("PVCx8h"), StringDecoder.decode("PVCxeF"))
            MapLauncher.launch(location, holder.context)
        }

        @JvmStatic
        fun buildSegmentSubtitle(segment: FlightSegment): CharSequence {
            val marketingCarrier = segment.marketingCarrier
            val separator = StringDecoder.decode("PVCxeV")
            val prefix = StringDecoder.decode("PVCxeP")
            if (marketingCarrier != null && marketingCarrier.number != null) {
                return TextConcat.concat(
                    prefix, marketingCarrier.number,
                    separator, segment.amenityDescriptions
                )
            }
            val operatingCarrier = segment.operatingCarrier
            if (operatingCarrier != null && operatingCarrier.number != null) {
                return TextConcat.concat(
                    prefix, operatingCarrier.number,
                    separator, segment.amenityDescriptions
                )
            }
            val amenityDescriptions = segment.amenityDescriptions
            // With no carrier number at all, only the amenity text is returned, and the !! throws
            // NullPointerException when that text is null.
            return amenityDescriptions!!
        }
    }
}
