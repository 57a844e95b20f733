/*
 * Fills a car rental detail screen from a trip item. bind stores the item and traveler id on the
 * base holder, casts the item to CarRental, then runs the helpers in a fixed order: issuer
 * messages, pricing, vendor, pickup and drop-off times, locations, equipment and driver, rules,
 * and additional info. Each helper writes into rows of the shared binding and mostly leaves a row
 * untouched when its data is null or empty. Address and gas-up rows get click listeners that log a
 * tracking action and then open the location through MapLauncher.
 */
package unnamed

import android.view.View

import androidx.core.view.isVisible

import com.dravavo.app.R
import com.dravavo.app.entity.googlemaps.GoogleMapsPlace

import app.trip.model.Vendor
import app.trip.model.TripItem
import app.trip.model.ProductTerms
import travel.client.app.trips.data.model.entity.TripLocation
import app.trip.car.CarDetails
import app.trip.car.CarRental
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripDetailsLineItemView
import app.ui.expandable.ExpandableDetailsView
import app.ui.expandable.MessageCardView

import strings.crypto.StringDecoder

/**
 * Helpers read travelerId and tripEvent from the base holder, so bind must run before any of them
 * is called directly; bindCarEquipment looks up the driver and traveler info by that id.
 */
class CarDetailAdapter(viewBinding: TripDetailCarBinding): BaseDetailViewHolder(viewBinding.rootView, 0) {
    val binding = viewBinding

    /**
     * Order matters only for the rows more than one helper could touch; each helper otherwise
     * writes its own set of views.
     */
    override fun bind(tripEvent: TripItem, travelerId: Int) {
        this.tripEvent = tripEvent
        this.travelerId = travelerId
        // Items that are not a CarRental make this cast throw ClassCastException, so this holder
        // must only be bound to car rental items.
        val carEvent = tripEvent as CarRental
        showCarIssuerMessages(carEvent)
        val carInfo = carEvent.carInfo
        bindPricing(carEvent)
        bindVendor(carInfo.vendor)
        bindPickupDropoffTimes(carInfo)
        bindLocations(carInfo, carEvent.isPickupEvent)
        bindCarEquipment(carInfo)
        bindRulesAndRegulations(carInfo.rulesAndRegulations)
        val additionalInfo = carEvent.additionalInfo
        showAdditionalInfo(additionalInfo)
    }

    /**
     * Only notices flagged as car issuer and carrying a non-empty message produce a card; each one
     * is appended to the container.
     */
    fun showCarIssuerMessages(event: CarRental) =
        event.messages
            .filter { it.isCarIssuer }
            .filter { notice -> !notice.message.isNullOrEmpty() }
            .forEach { notice ->
                val messageView = MessageCardView(context).apply {
                    // One color from the error text attribute is used for both the decal and the
                    // icon, so all cards share the same error tint.
                    val messageColor = ViewUtils.resolveAttrColor(R.attr.textColorError, context)
                    setDecalColor(messageColor)
                    setIconColor(messageColor)
                    setIcon(context.getString(R.string.unicodeIcon_infoFilled))
                    setMessage(notice.message)
                    setMessageStyle(R.style.Body2_Primary)
                }
                // The container becomes visible only once at least one notice passes both filters,
                // so with no matching notices it keeps its previous visibility.
                binding.messagesContainer.isVisible = true
                binding.messagesContainer.addView(messageView)
            }

    /**
     * An empty string leaves the row's existing value in place rather than clearing it.
     */
    fun showAdditionalInfo(additionalInfo: String) {
        if (additionalInfo.isNotEmpty() == true) {
            binding.additionalInfoRow.value = additionalInfo
        }
    }

    /**
     * Fills the category, mileage, seats, transmission, driver and amenities rows, then the
     * reference and loyalty rows for the bound traveler. A missing carEquipment gives null values
     * for its rows, but the seats row falls back to a decoded text.
     */
    fun bindCarEquipment(carInfo: CarDetails) {
        binding.apply {
            val carEquipment = carInfo.carEquipment
            carCategoryRow.value = carEquipment?.category
            mileageRow.value = carEquipment?.mileage

            val passengersCount = carEquipment?.capacity?.let { capacity ->
                if (capacity.isNotEmpty()) {
                    // Non-numeric capacity text yields null, as an empty one does. The count
                    // picks the plural form, for example "4" gives quantity 4 with 4 formatted in.
                    // A null or empty capacity falls through to the decoded fallback instead.
                    val passengersCount = capacity.toIntOrNull() ?: return@let null
                    context.resources.getQuantityString(
                        R.plurals.number_of_seats,
                        passengersCount,
                        passengersCount)
                } else null
            } ?: StringDecoder.decode("PVCnz1")
            seatsRow.value = passengersCount
            transmissionRow.value = carEquipment?.transmission

            // Uses the driver tied to the bound traveler and falls back to the primary driver;
            // with neither, the driver row receives null.
            val driver = carInfo.getDriver(travelerId) ?: carInfo.primaryDriver
            driverRow.value = driver?.getCompoundName(context)
            amenitiesRow.value = carInfo.amenities
            // When no traveler info exists for travelerId, the vendor reference, booking reference
            // and loyalty rows are left as they were.
            carInfo.getTravelerInfo(travelerId)?.let { carTravelerInfo ->
                val vendorReference = carTravelerInfo.getVendorReference()
                val bookingReference = carTravelerInfo.getBookingReference()
                val loyaltyProgramCards = carTravelerInfo.getLoyaltyCardsDescription()
                vendorReferenceRow.value = vendorReference
                // The booking row's label and value are set only for a non-empty reference; a null
                // or empty one leaves both unchanged.
                if (bookingReference?.isNotEmpty() == true) {
                    // The label resource depends on whether the current user's isNAUser() is true;
                    // the value is the same reference either way.
                    val bookingReferenceTitle = if (userManager.getCurrentUser().isNAUser()) {
                        R.string.tripDetailsCar_label_itineraryNumber
                    } else {
                        R.string.car_dravavo_reference_number
                    }
                    bookingReferenceRow.setDescription(context.getString(bookingReferenceTitle))
                    bookingReferenceRow.value = bookingReference
                }
                loyaltyCardsRow.value = loyaltyProgramCards
            }
        }
    }

    /**
     * Each end gets a title, a formatted date row and a time text, with a rental length added only
     * when both ends are known.
     */
    fun bindPickupDropoffTimes(carInfo: CarDetails) {
        binding.apply {
            // A delivery rental uses the deliver label for the pickup side, and the drop-off side
            // likewise switches to collect below.
            val pickupTitle = if (carInfo.isDelivery) R.string.deliver else
                R.string.tripDetailsCar_label_pickup
            pickupDateRow.setDescription(context.getString(pickupTitle))
            val startDateTime = carInfo.startDateTime
            // The same decoded pattern and fallback text serve both ends, so a missing start or
            // end shows identical placeholder text in its date row and its time text.
            val timePattern = StringDecoder.decode("PVCnzw")
            val fallbackText = StringDecoder.decode("PVCnzb")
            if (startDateTime != null) {
                pickupDateRow.setValue(DateUtils.formatDate(startDateTime))
                pickupTimeText.text = DateUtils.formatWithPattern(startDateTime, timePattern)
            } else {
                pickupDateRow.value = fallbackText
                pickupTimeText.text = fallbackText
            }

            val dropOfTitle = if (carInfo.isCollection) R.string.collect else
                R.string.tripDetailsCar_label_dropoff
            dropoffDateRow.setDescription(context.getString(dropOfTitle))
            val endDateTime = carInfo.endDateTime
            if (endDateTime != null) {
                dropoffDateRow.setValue(DateUtils.formatDate(endDateTime))
                dropoffTimeText.text = DateUtils.formatWithPattern(endDateTime, timePattern)
            } else {
                dropoffDateRow.value = fallbackText
                dropoffTimeText.text = fallbackText
            }
            // The day count is passed both as the plural quantity and as the format argument. For
            // example, 3 picks the plural form for 3 and puts 3 into the text. Without both times
            // the duration row is not touched.
            if (startDateTime != null && endDateTime != null) {
                val days: Int = DateUtils.daysBetween(startDateTime, endDateTime)
                rentalDurationRow.value = context.resources.getQuantityString(
                    R.plurals.number_of_days,
                    days,
                    days
                )
            }
        }
    }

    /**
     * Shows an expandable section with one detail row when the value is non-empty; otherwise its
     * visibility is not changed.
     */
    fun bindExpandableSection(value: String?, expandableView: ExpandableDetailsView) {
        // The content view is bound anew on each call, and the row's description comes from a
        // decoded string shared by every section.
        val detailsView = DetailsBinding.bind(expandableView.getContentView())
        if (value != null && value.length > 0) {
            expandableView.visibility = View.VISIBLE
            detailsView.apply {
                detailRow.setDescription(StringDecoder.decode("PVCnzX"))
                detailRow.value = value
            }
        }
    }

    /**
     * isPickupEvent decides which half is filled: pickup address and delivery notes, or gas-up
     * place, drop-off address and collection notes. The other half is left as it was.
     */
    fun bindLocations(carInfo: CarDetails, isPickupEvent: Boolean) {
        binding.apply {
            if (isPickupEvent) {
                val deliveryEvent = carInfo.isDelivery
                val title = if (deliveryEvent) R.string.car_delivery_address else
                    R.string.car_pickup_address
                pickupAddressRow.setDescription(context.getString(title))
                // The address row is shown and made clickable only when the location has a
                // non-empty full address.
                carInfo.startLocation?.let { startLocation ->
                    if (!startLocation.fullAddress.isNullOrEmpty()) {
                        pickupAddressRow.isVisible = true
                        pickupAddressRow.value = startLocation.fullAddress
                        pickupAddressRow.setValueOnClickListener {
                            onStartLocationClicked(startLocation)
                        }
                    }
                }
                // Delivery notes appear only for delivery rentals whose start vendor contact has a
                // non-empty message.
                if (deliveryEvent) {
                    carInfo.startVendorContactInfo?.message?.let { message ->
                        if (message.isNotEmpty()) {
                            deliveryNotes.apply {
                                this.rootView.isVisible = true
                                header.text = context.getString(R.string.car_notes_for_delivery)
                                notes.text = carInfo.startVendorContactInfo.message
                            }
                        }
                    }
                }
            } else {
                // The gas-up row is shown and opens the place in maps only when the place has a
                // non-empty name.
                carInfo.gasUpPlace?.let { place ->
                    if (!place.name.isNullOrEmpty()) {
                        gasUpPlaceRow.apply {
                            isVisible = true
                            value = place.name
                            setValueOnClickListener {
                                onGasUpPlaceClicked(place)
                            }
                        }
                    }
                }
                val collectionEvent = carInfo.isCollection
                val title = if (collectionEvent) R.string.car_collect_Address else
                    R.string.car_dropoff_address
                dropoffAddressRow.setDescription(context.getString(title))
                carInfo.endLocation?.let { endLocation ->
                    if (!endLocation.fullAddress.isNullOrEmpty()) {
                        dropoffAddressRow.isVisible = true
                        dropoffAddressRow.value = endLocation.fullAddress
                        dropoffAddressRow.setValueOnClickListener {
                            onEndLocationClicked(endLocation)
                        }
                    }
                }
                // Collection notes mirror the delivery case, using the end vendor contact message.
                if (collectionEvent) {
                    carInfo.endVendorContactInfo?.message?.let { message ->
                        if (message.isNotEmpty()) {
                            collectionNotes.apply {
                                this.rootView.isVisible = true
                                header.text = context.getString(R.string.car_notes_for_collect)
                                notes.text = carInfo.endVendorContactInfo.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each handler first sends a tracking action made of two decoded strings and then opens the
     * map. The three handlers differ only in those strings and in which map call they make.
     */
    private fun onStartLocationClicked(location: TripLocation?) {
        tracker.trackAction(StringDecoder.decode("PVCnzd"), StringDecoder.decode("PVCnz2"))
        MapLauncher.showLocation(location, context)
    }

    private fun onGasUpPlaceClicked(place: GoogleMapsPlace?) {
        tracker.trackAction(StringDecoder.decode("PVCnzf"), StringDecoder.decode("PVCnz9"))
        MapLauncher.showPlace(place, context)
    }

    private fun onEndLocationClicked(location: TripLocation?) {
        tracker.trackAction(StringDecoder.decode("PVCnzx"), StringDecoder.decode("PVCnzu"))
        MapLauncher.showLocation(location, context)
    }

    /**
     * A null pricing summary leaves the whole price section untouched. Otherwise the line items
     * are rebuilt and the total row is set.
     */
    fun bindPricing(event: CarRental) {
        val pricingSummary = event.pricingSummary
        binding.apply {
            val spItemsBinding = HeaderBinding.bind(priceDetails.headerView)
            val spDetailsBinding = PriceListBinding.bind(priceDetails.contentView)
            pricingSummary?.let {
                // Cleared first so rebinding a recycled view does not duplicate line items.
                spDetailsBinding.lineItems.removeAllViews()
                // The price card is shown only when top-level breakdown items exist. Extra charges
                // and the total are still written when there are none, but the card keeps its
                // earlier visibility.
                if (!pricingSummary.breakdownItems.isNullOrEmpty() == true) {
                    priceDetails.visibility = View.VISIBLE
                    spItemsBinding.titleText.text = context.getString(R.string.price)
                    // Show pricing details
                    for (item in pricingSummary.breakdownItems) {
                        // An item with sub-items is replaced by one row per sub-item and gets no
                        // row of its own. For example, an item with two sub-items adds two rows
                        // and zero for the parent.
                        if (!item.breakdownItems.isNullOrEmpty() == true) {
                            for (subItem in item.breakdownItems) {
                                val lineItem = TripDetailsLineItemView(context)
                                lineItem.setLabelAndValue(subItem.type, PriceFormatter.format(subItem.amount, pricingSummary.currency, false))
                                spDetailsBinding.lineItems.addView(lineItem)
                            }
                        } else {
                            val lineItem = TripDetailsLineItemView(context)
                            lineItem.setLabelAndValue(item.type, PriceFormatter.format(item.amount, pricingSummary.currency, false))
                            spDetailsBinding.lineItems.addView(lineItem)
                        }
                    }
                }
                if (pricingSummary.extraCharges.isNotEmpty()) {
                    for (extraCharge in pricingSummary.extraCharges) {
                        // An hour rate is checked before a day rate, so a charge flagged as both
                        // is labeled as an extra hour; any other charge gets a decoded label.
                        val label = when {
                            extraCharge.isExtraHourRate -> {
                                context.getString(R.string.tripDetailsCar_label_extraHour)
                            }
                            extraCharge.isExtraDayRate -> {
                                context.getString(R.string.tripDetailsCar_label_extraDay)
                            }
                            else -> {
                                StringDecoder.decode("PVCnzN")
                            }
                        }
                        // A charge whose label comes out empty is skipped and adds no line item.
                        if (label.isNotEmpty()) {
                            val extraHourLineItem = TripDetailsLineItemView(context)
                            extraHourLineItem.setLabelAndValue(label, PriceFormatter.format(extraCharge.amount, pricingSummary.currency, false))
                            spDetailsBinding.lineItems.addView(extraHourLineItem)
                        }
                    }
                }
                // The total comes from the summary's own amount, not from summing the line items
                // above.
                totalPriceItem.lineItemValue =
                    PriceFormatter.format(pricingSummary.amount, pricingSummary.currency, false)
            }
        }
    }

    /**
     * Each of inclusions, exclusions and full disclosure fills its own expandable view only when
     * non-empty; a null terms object leaves all three untouched.
     */
    fun bindRulesAndRegulations(rulesAndRegulations: ProductTerms?) {
        binding.apply {
            rulesAndRegulations?.let {
                val includedInfo = rulesAndRegulations.inclusions
                val excludedInfo = rulesAndRegulations.exclusions
                val disclosureInfo = rulesAndRegulations.fullDisclosure
                if (includedInfo != null && includedInfo.length > 0) {
                    bindExpandableSection(includedInfo, includedOptions)
                }
                if (excludedInfo != null && excludedInfo.length > 0) {
                    bindExpandableSection(excludedInfo, excludedOptions)
                }
                if (disclosureInfo != null && disclosureInfo.length > 0) {
                    bindExpandableSection(disclosureInfo, conditions)
                }
            }
        }
    }

    /**
     * A null vendor leaves the phone and business hours rows as they were.
     */
    fun bindVendor(vendor: Vendor?) {
        binding.apply {
            vendor?.let {
                val vendorPhone = it.phone
                vendorPhoneRow.value = vendorPhone
                // The listener captures the phone value from this bind, so later taps use that
                // number.
                vendorPhoneRow.setValueOnClickListener(BaseDetailViewHolder.PhoneClickListener(vendorPhone))
                businessHoursRow.value = vendor.businessHours
            }
        }
    }
}
