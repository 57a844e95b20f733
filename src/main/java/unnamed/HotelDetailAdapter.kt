/*
 * Fills a hotel trip-detail view from a HotelItem2 event. bindTripEvent stores the trip event and
 * traveler id, then calls each bind step, and each step reads the event and writes into the shared
 * view binding, showing or hiding sections depending on whether their data is present. Pricing,
 * booking details and traveler data are looked up by traveler id, so that id must be set before
 * those steps run. Taps on the voucher, address, vendor name and Conferma button call the
 * constructor callback, launch a map or start activities, and several of them also report to the
 * tracker.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.hotel.checkout.HotelPDPActivity
import app.trip.model.BookingDetails
import app.trip.model.PaymentTypeKey
import app.trip.model.PricingByTraveler
import app.trip.model.Traveler2
import app.trip.model.TripItem
import app.trip.model.Vendor
import app.trip.hotel.HotelItem
import app.trip.hotel.HotelItem2
import renteLio.n1spo6.me9bK9.c4Zav7.nKa9r7.ConfermaActivity
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripDetailsLineItemView
import com.dravavo.app.R
import com.dravavo.app.trips.model.response.event.util.AmenityUtil
import crypto.strings.StringDecoder
import javax.inject.Inject

class HotelDetailAdapter(
    viewBinding: HotelDetailBinding,
    paymentVoucherClickListener: (String) -> Unit
) : BaseDetailViewHolder(viewBinding.root, 0) {

    val binding = viewBinding

    /**
     * Receives the voucher URL when the voucher value is tapped; see bindPaymentVoucher.
     */
    private val paymentVoucherListener = paymentVoucherClickListener

    /**
     * Filled by inject. bindConfermaButton reads it while binding and bindVendor reads it on tap,
     * so inject must run first or the lateinit access throws.
     */
    @Inject
    lateinit var viewModel: ConfigManager

    override fun inject(uiComponent: UiComponent) {
        uiComponent.inject(this)
    }

    override fun bindTripEvent(tripEvent: TripItem, travelerId: Int) {
        // Both are stored before the bind steps because bindPricing reads travelerId from the
        // holder rather than taking it as a parameter.
        this.tripEvent = tripEvent
        this.travelerId = travelerId
        // The cast throws ClassCastException for any TripItem that is not a HotelItem2, so this
        // holder must only receive hotel events.
        val hotelEvent = tripEvent as HotelItem2
        bindDates(hotelEvent)
        bindLocation(hotelEvent)
        bindTravelerCount(hotelEvent)
        bindAdditionalInfo(hotelEvent)
        bindPaymentVoucher(hotelEvent)
        bindConfermaButton(hotelEvent)
        bindPricing(hotelEvent.reservation?.pricing, hotelEvent.pricingSummary?.ecaDisclaimerMessage)

        val bookingDetails = hotelEvent.hotelInfo.getTravelerInfo(travelerId)
        val paymentTypeText: String?
        val paymentTypeTheme: StatusTheme?

        val paymentTypeKey = bookingDetails?.paymentTypeKey
        // Keys in nonLocalizedOptions get app-localized text: the billback key maps to the
        // billback string and every other key in that set maps to the paid-by-company string. Any
        // key outside the set falls back to the booking's own paymentType text.
        when {
            paymentTypeKey in PaymentTypeKey.nonLocalizedOptions -> {
                paymentTypeText = if (paymentTypeKey == PaymentTypeKey.BILLBACK.key)
                    context.getString(R.string.tripDetailsHotel_paymentType_billback)
                else
                    context.getString(R.string.tripDetailsHotel_paymentType_paidByCompany)
            }
            else -> paymentTypeText = bookingDetails?.paymentType
        }

        // The theme comes from the first set that contains the key, checked in this order, and the
        // failed key is matched exactly. A key that matches none of them yields null.
        paymentTypeTheme = when {
            paymentTypeKey in PaymentTypeKey.paidOptions -> StatusTheme.PAID
            paymentTypeKey in PaymentTypeKey.haveToPayOptions -> StatusTheme.HAVE_TO_PAY
            paymentTypeKey == PaymentTypeKey.FAILED.key -> StatusTheme.FAILED
            else -> null
        }

        // The badge is shown only when both the text and the theme resolved to non-null values.
        if (paymentTypeText != null && paymentTypeTheme != null) {
            binding.paymentType.isVisible = true
            binding.paymentType.setContent {
                StatusBadge(StatusBadgeModel(text = paymentTypeText, theme = paymentTypeTheme))
            }
        }

        // Vendor, cancellation rules and traveler details are bound only when hotelInfo is
        // non-null.
        hotelEvent.hotelInfo?.let { hotelInfo ->
            bindVendor(hotelEvent.hotelId, hotelInfo.vendor, hotelEvent.reservation.booking.platform)
            bindCancellationRules(hotelInfo)
            bindTravelerInfo(hotelEvent.getTraveler(travelerId), hotelInfo.getTravelerInfo(travelerId))
        }
    }

    fun bindPaymentVoucher(event: HotelItem2?) {
        with(binding.paymentVoucher) {
            val paymentVoucherUri = event?.paymentVoucherUrl
            // The voucher row is visible only when both the event and its URL are non-null. The
            // click listener captures that URL and passes it to the constructor callback.
            isVisible = event != null && paymentVoucherUri != null
            if (paymentVoucherUri != null) {
                valueTextView.setOnClickListener {
                    paymentVoucherListener(paymentVoucherUri)
                }
            }
        }
    }

    fun bindCancellationRules(hotelInfo: HotelItem) {
        with(binding) {
            // Each of the three rule sections is shown only when its text is non-null and
            // non-empty, and all three rows use the same decoded description label.
            hotelInfo.lodgingRules?.run {
                val description = StringDecoder.decode("PVCH5R")
                val cancellationRules = cancellationRulesPoints.isNullOrEmpty()
                cancellationRulesSection.isVisible = !cancellationRules
                if (!cancellationRules) {
                    val row = DetailRowContentBinding.bind(cancellationRulesSection.contentView)
                    row.detailRow.setDescription(description)
                    row.detailRow.setValue(cancellationRulesPoints)
                }
                val paymentRules = paymentVerbiage.isNullOrEmpty()
                paymentsRulesSection.isVisible = !paymentRules
                if (!paymentRules) {
                    val row = DetailRowContentBinding.bind(paymentsRulesSection.contentView)
                    row.detailRow.setDescription(description)
                    row.detailRow.setValue(paymentVerbiage)
                }

                val checkInRules = checkInInstructions.isNullOrEmpty()
                checkInsRulesSection.isVisible = !checkInRules
                if (!checkInRules) {
                    val row = DetailRowContentBinding.bind(checkInsRulesSection.contentView)
                    row.detailRow.setDescription(description)
                    row.detailRow.setValue(checkInInstructions)
                }
            } ?: run {
                // When lodgingRules is null, all three rule sections are hidden.
                showViews(
                    View.GONE,
                    cancellationRulesSection,
                    paymentsRulesSection,
                    checkInsRulesSection
                )
            }
        }
    }

    fun bindTravelerCount(event: HotelItem2) {
        with(binding) {
            event.hotelInfo?.run {
                val stay = hotelStay
                val nights = hotelStay.numberOfNights
                roomDescription.setValue(stay.roomDescription)
                // The container is cleared before rows are added, so rebinding a recycled view
                // does not stack amenity rows left from the previous event.
                amenitiesContainer.removeAllViews()
                if (allAmenities.isNullOrEmpty()) {
                    amenitiesSection.isVisible = false
                } else {
                    amenitiesSection.isVisible = true
                    // Each row is inflated without being attached, then added explicitly, one per
                    // amenity in list order, with its icon looked up from the amenity code.
                    allAmenities.forEach { amenity ->
                        val row = AmenityItemBinding.inflate(
                            LayoutInflater.from(context),
                            amenitiesContainer,
                            false
                        )
                        row.description.text = amenity.description
                        row.icon.setImageResource(AmenityUtil.getIconDrawable(amenity.code))
                        amenitiesContainer.addView(row.root)
                    }
                }

                // The plural resource picks its form from the night count, so 3 selects the form
                // for three. The label is the number, then a decoded separator, then that word.
                nights.let {
                    val nightsCount = context.resources.getQuantityString(
                        R.plurals.tripcardHotel_label_nights,
                        it
                    )
                    // The this@with qualifier is needed because the local nights value shadows the
                    // binding's nights view.
                    this@with.nights.setValue("$it${StringDecoder.decode("PVCH5e")}$nightsCount")
                }
            }
        }
    }

    fun bindPricing(pricing: PricingByTraveler?, ecaDisclaimerMessage: String?) {
        with(binding) {
            // Pricing is looked up by the travelerId set in bindTripEvent. If there is no pricing
            // for that traveler, the total, the price section and the disclaimer are all hidden.
            val travelerPricing = pricing?.getTravelerPricing(travelerId)
            if (travelerPricing != null) {
                val breakdownItems = travelerPricing.breakdownItems
                if (breakdownItems.isNullOrEmpty()) {
                    priceSection.isVisible = false
                } else {
                    priceSection.isVisible = true
                    SectionHeaderBinding.bind(priceSection.headerView).title.text = context.getString(R.string.price)
                    val pricingBlock = PricingBlockBinding.bind(priceSection.contentView)
                    // Cleared first so rebinding a recycled view does not duplicate line items.
                    pricingBlock.lineItems.removeAllViews()
                    // A total-base item is replaced by its own sub-items, and any other item
                    // becomes one row. For example, a total-base item with sub-items Room 100 and
                    // Tax 10, followed by Fee 5, yields rows Room, Tax and Fee, each formatted in
                    // the traveler's currency.
                    breakdownItems.forEach { item ->
                        if (item.isTotalBaseType) {
                            // Sub-item rows are appended to the cleared lineItems.
                            item.breakdownItems?.forEach { subItem ->
                                pricingBlock.lineItems.addView(
                                    TripDetailsLineItemView(context).apply {
                                        setLineItem(
                                            subItem.type,
                                            CurrencyFormatter2.format(
                                                subItem.amount,
                                                travelerPricing.currency,
                                                true
                                            )
                                        )
                                    }
                                )
                            }
                        } else {
                            pricingBlock.lineItems.addView(
                                TripDetailsLineItemView(context).apply {
                                    setLineItem(
                                        item.type,
                                        CurrencyFormatter2.format(
                                            item.amount,
                                            travelerPricing.currency,
                                            true
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                // The total is written even when the breakdown is empty and the price section is
                // hidden.
                totalPrice.setLineItemValue(
                    CurrencyFormatter2.format(
                        travelerPricing.amount,
                        travelerPricing.currency,
                        true
                    )
                )
                if (ecaDisclaimerMessage.isNullOrEmpty()) {
                    ecaDisclaimer.isVisible = false
                } else {
                    ecaDisclaimer.isVisible = true
                    ecaDisclaimer.text = ecaDisclaimerMessage
                }

            } else {
                totalPrice.isVisible = false
                priceSection.isVisible = false
                ecaDisclaimer.isVisible = false
            }
        }
    }

    fun bindConfermaButton(event: HotelItem2) {
        with(binding.confermaButton) {
            // The button needs both the injected isCarActive flag and the event's Conferma
            // availability for the session's experiment type.
            val show = viewModel.isCarActive && event.isConfermaAvailable(sessionManager.experimentType)
            if (show) {
                // A view event is tracked on every bind that shows the button.
                tracker.trackView(pageName, StringDecoder.decode("PVCH5d"))
                container.isVisible = true
                // The tap opens the Conferma screen for this event first and tracks the click
                // afterwards.
                showConfermaButton(composeView) {
                    with(context) {
                        startActivity(
                            ConfermaActivity.createIntent(context, event)
                        )
                    }
                    tracker.trackClick(pageName, StringDecoder.decode("PVCH5Y"))
                }
            } else {
                container.isVisible = false
            }
        }
    }

    fun bindDates(event: HotelItem2) {
        // Both dates are formatted with the same decoded pattern.
        val formatPattern = StringDecoder.decode("PVCH51")
        binding.startDate.setValue(DateFormatUtil.format(event.startDate, formatPattern))
        binding.endDate.setValue(DateFormatUtil.format(event.endDate, formatPattern))
    }

    fun bindVendor(hotelId: String, vendor: Vendor?, platform: String) {
        // Nothing is bound when vendor is null. Phone and name are each set only when non-empty,
        // and tapping the phone dials that number.
        vendor?.let {
            val phone = vendor.phone
            val name = vendor.name
            if (!StringHelper.isEmpty(phone)) {
                binding.vendorPhone.setValue(phone)
                binding.vendorPhone.setValueOnClickListener(DialListener(phone))
            }
            if (!StringHelper.isEmpty(name)) {
                binding.vendorName.setValue(vendor.name)
                // The name becomes tappable only when platform equals a decoded constant, ignoring
                // case. The tap opens the hotel page at a URL built by the injected viewModel from
                // hotelId and platform, then tracks a view.
                if (StringDecoder.decode("PVCH5U").equals(platform, ignoreCase = true)) {
                    binding.vendorName.setValueOnClickListener {
                        with(context) {
                            startActivity(
                                HotelPDPActivity.createIntent(context, viewModel.formatUrl(hotelId, platform))
                            )
                        }
                        tracker.trackView(pageName, StringDecoder.decode("PVCH5B"))
                    }
                }
            }
        }
    }

    fun bindLocation(event: HotelItem2) {
        event.hotelInfo.location?.let { location ->
            binding.address.setValue(location.fullAddress)
            // On tap, a page-specific click is tracked only when pageName and label are both
            // non-empty. A fixed click event is then always tracked before the map opens for the
            // location.
            binding.address.setValueOnClickListener {
                val pageName = pageName
                val eventName = label
                if (StringHelper.isNotEmpty(pageName) && StringHelper.isNotEmpty(eventName)) {
                    tracker.trackClick(pageName, eventName + StringDecoder.decode("PVCH5k"))
                }
                tracker.trackClick(StringDecoder.decode("PVCH5H"), StringDecoder.decode("PVCH5T"))
                MapLauncher.launch(location, context)
            }
        }
    }

    fun bindAdditionalInfo(event: HotelItem2) {
        with(binding) {
            val info = event.additionalInfo
            // Shown only for non-null, non-empty text, under a decoded description label.
            additionalInfo.isVisible = !info.isNullOrEmpty()
            if (!info.isNullOrEmpty()) {
                val row = DetailRowContentBinding.bind(additionalInfo.contentView)
                row.detailRow.setDescription(StringDecoder.decode("PVCH5I"))
                row.detailRow.setValue(event.additionalInfo)
            }
        }
    }

    private fun bindTravelerInfo(traveler: Traveler2?, travelerInfo: BookingDetails?) {
        with(binding) {
            // The traveler name and each of the three booking fields are written only when they
            // are present.
            traveler?.let {
                travelerName.setValue(traveler.getCompoundName(context))
            }
            travelerInfo?.let { info ->
                val vendorReference = info.vendorReference
                val bookingReference = info.bookingReference
                val loyaltyCardsDescription = info.loyaltyCardsDescription
                if (!StringHelper.isEmpty(vendorReference)) {
                    confirmationNumber.setValue(vendorReference)
                }
                if (!StringHelper.isEmpty(bookingReference)) {
                    // The this@with qualifier picks the binding's bookingReference view over the
                    // local string of the same name.
                    this@with.bookingReference.setValue(bookingReference)
                }
                if (!StringHelper.isEmpty(loyaltyCardsDescription)) {
                    loyaltyCards.setValue(loyaltyCardsDescription)
                }
            }
        }
    }

}
