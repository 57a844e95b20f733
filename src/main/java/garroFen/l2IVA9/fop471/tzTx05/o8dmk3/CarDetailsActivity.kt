/*
 * Shows the details of one car rental offer and acts as the view side of CarDetailsPresenter,
 * which Moxy builds from the intent's extras through createPresenter. The presenter's results
 * arrive through the CarDetailsView callbacks implemented here, such as showDetails,
 * showSpecialEquipments, showRentalDates and the error callbacks. User actions (the select button,
 * equipment toggles, the terms link and dialog buttons) go back to the presenter, which may in
 * turn call openUrl or startCheckout. The binding can be used only after setContentView in
 * onCreate, and each render method clears its container first, so repeated calls replace earlier
 * rows instead of adding more.
 */
package garroFen.l2IVA9.fop471.tzTx05.o8dmk3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getDisplayPrice

import org.joda.time.LocalDate

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import garroFen.l2IVA9.fop471.cgCdy2.BaseActivity
import garroFen.l2IVA9.fop471.tzTx05.lym2R9.CarVehicleViewModel
import garroFen.l2IVA9.fop471.tzTx05.lym2R9.CarVendorViewModel

import unnamed.ActivityNavigator
import unnamed.Analytics
import unnamed.BindingLifecycle
import unnamed.ComplianceReasonBinding
import unnamed.ComplianceReasonView
import unnamed.DateFormatter
import unnamed.DialogCategory
import unnamed.DialogHelper
import unnamed.ErrorMapper
import unnamed.GlideOptions
import unnamed.IntentFactory
import unnamed.ReservationText
import unnamed.SpecialEquipmentView
import unnamed.TextViewBinder
import unnamed.VendorFormatter
import unnamed.ViewBindingDelegates
import unnamed.ViewUtils

class CarDetailsActivity : BaseActivity(), CarDetailsView, DialogHelper.Listener {
    /**
     * BindingFactory finds carDetailsContainer with requireViewById, which throws if that view is
     * not in the current layout, so binding must not be touched before setContentView.
     */
    val binding by ViewBindingDelegates.activityViewBinding(this, BindingLifecycle.emptyCallback(),
            BindingFactory(R.id.carDetailsContainer))

    /**
     * Moxy fills this from createPresenter, the method marked with ProvidePresenter below.
     */
    @InjectPresenter
    lateinit var carDetailsPresenter: CarDetailsPresenter

    companion object {
        @JvmField
        val KEY_PICKUP_LOCATION: String = StringDecoder.decode("iibh1")
        @JvmField
        val KEY_PICKUP_DATE: String = StringDecoder.decode("iibhq")
        @JvmField
        val KEY_DROPOFF_DATE: String = StringDecoder.decode("iibh5")

        /**
         * The location goes in through IntentFactory, and both dates are added as Serializable
         * extras through putExtra.
         */
        fun createIntent(context: Context,
                         pickupLocation: String,
                         pickupDate: LocalDate,
                         dropoffDate: LocalDate): Intent {
            return IntentFactory.newIntent(context, CarDetailsActivity::class.java,
                    StringDecoder.decode("iibu"), pickupLocation).apply {
                putExtra(StringDecoder.decode("iiba"), pickupDate)
                putExtra(StringDecoder.decode("iib4"), dropoffDate)
            }
        }
    }

    override fun getAnalyticsScreen() = Analytics.Screen.CAR_DETAILS

    @ProvidePresenter
    fun createPresenter(): CarDetailsPresenter {
        // A missing location extra falls back to a decoded default, but the dates are cast to a
        // non-null LocalDate, so a missing date extra throws when the presenter is created.
        val pickupLocationCode = intent.getStringExtra(StringDecoder.decode("iibhz"))
                ?: StringDecoder.decode("iibh0")
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("iibhn")) as LocalDate
        val dropOffDate = intent.getSerializableExtra(StringDecoder.decode("iibhZ")) as LocalDate

        return CarDetailsPresenter(pickupLocationCode, pickupDate, dropOffDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before setupListeners, because that method reads binding and the
        // binding needs carDetailsContainer to exist.
        setContentView(R.layout.activity_car_details)
        setupListeners()
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
        // The equipment list is requested again on every resume, and the presenter answers through
        // showSpecialEquipments.
        carDetailsPresenter.showSpecialEquipment()
    }

    override fun showOutOfPolicyDialog(reasons: List<String>) {
        val title = getString(R.string.out_of_policy)
        // The postfix is added once after the last reason, so an empty list gives a message that
        // holds only the postfix.
        val message = reasons.joinToString(separator = StringDecoder.decode("iibhw"),
                postfix = StringDecoder.decode("iibhY"))
        val positive = getString(R.string.general_action_continue)
        val negative = getString(R.string.general_action_cancel)

        // The OUT_OF_POLICY id sends this dialog's button results to onDialogPositive and
        // onDialogConfirmed below.
        showConfirmationDialog(title, message, positive, negative, DialogHelper.Id.OUT_OF_POLICY, null)
    }

    override fun onCheckoutRequested() {
        // Here a checkout request only records the selection with the presenter.
        carDetailsPresenter.trackSelection()
    }

    override fun onDialogPositive(dialogId: DialogHelper.Id, data: Bundle?) {
        when (dialogId) {
            // Only a positive answer on the out-of-policy dialog goes on to create the product.
            // Other dialog ids fall through to the base class.
            DialogHelper.Id.OUT_OF_POLICY -> {
                carDetailsPresenter.createProductForSelection()
            }
            else -> super.onDialogPositive(dialogId, data)
        }
    }

    override fun onDialogConfirmed(dialogId: DialogHelper.Id, data: Bundle?) {
        when (dialogId) {
            // An event is tracked only for the out-of-policy dialog, and confirmations from any
            // other dialog are ignored.
            DialogHelper.Id.OUT_OF_POLICY -> {
                getTracker().trackEvent(StringDecoder.decode("iibh2"), StringDecoder.decode("iibhk"))
            }
            else -> Unit
        }
    }

    override fun openUrl(url: String) {
        // Builds an action intent for the parsed URL and starts it through ActivityNavigator
        // instead of calling startActivity directly.
        val intent = Intent(StringDecoder.decode("iibhE"), Uri.parse(url))
        ActivityNavigator.start(this@CarDetailsActivity, intent)
    }

    override fun startCheckout(cutoverUrl: String) {
        val intent = CarGlobalCheckoutActivity.createIntent(this, cutoverUrl, true)
        // The request code 200 marks the result that comes back from the checkout screen.
        startActivityForResult(intent, 200)
    }

    override fun showMessage(message: String) {
        with(binding) {
            messageText.text = message
            messageText.visibility = View.VISIBLE
        }
    }

    override fun showSpecialEquipments(specialEquipments: List<CarSpecialEquipment>) {
        // A non-empty list rebuilds the rows and then shows the section, while an empty list hides
        // the whole section.
        if (specialEquipments.isNotEmpty()) {
            renderSpecialEquipment(specialEquipments)
            binding.specialEquipmentSection.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentSection.visibility = View.GONE
        }
    }

    /**
     * Shows a toast, records the error and then closes the screen. showErrorCode does the same
     * reporting but leaves the screen open.
     */
    override fun showServiceError() {
        val message = getString(R.string.general_service_error)

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        showErrorDialog(message)
        finish()
    }

    override fun showErrorCode(errorCode: String) {
        val message = getString(R.string.general_service_error)

        showErrorMessage(message)
        showErrorDialog(message, errorCode)
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun showDetails(carDetailsViewModel: CarDetailsViewModel) {
        // The vehicle, the vendors, the reservation and the compliance block are drawn in this
        // order, each from its own part of the view model.
        renderVehicle(carDetailsViewModel.vehicle)
        renderVendors(carDetailsViewModel.pickupVendor, carDetailsViewModel.dropoffVendor)
        renderReservation(carDetailsViewModel.reservation)
        showComplianceReasons(carDetailsViewModel.compliant, carDetailsViewModel.complianceReasons)
    }

    override fun showRentalDates(pickupDate: LocalDate, dropoffDate: LocalDate) {
        setToolbarSubtitle(DateFormatter.formatDateRange(pickupDate, dropoffDate))
    }

    private fun setupListeners() {
        with(binding) {
            selectButton.setOnClickListener { carDetailsPresenter.applySelection() }
        }
    }

    /**
     * One listener is made for each equipment row so that a toggle reports its own equipment. It
     * also hides any message left over from an earlier toggle.
     */
    inner class SpecialEquipmentListener(val equipment: CarSpecialEquipment)
        : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.messageText.visibility = View.GONE

            carDetailsPresenter.toggleSpecialEquipment(equipment, isChecked)
        }
    }

    fun renderSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        // Clearing first matters because onResume asks for the equipment again, and without it the
        // rows would be added twice.
        binding.specialEquipmentContainer.removeAllViews()

        for (equipment in specialEquipments) {
            val v = SpecialEquipmentView(this)
            v.setupDisplay(equipment)
            v.setCheckedChangeListener(SpecialEquipmentListener(equipment))
            binding.specialEquipmentContainer.addView(v)
        }
    }

    fun renderVehicle(vehicle: CarVehicleViewModel) {
        with(binding) {
            Glide.with(baseContext).load(vehicle.imageUrl)
                    .apply(GlideOptions().placeholder(R.drawable.ic_cars_silhouette))
                    .into(vehicleImage)

            TextViewBinder.setTextAndVisibility(categoryText, vehicle.category)
            TextViewBinder.setTextAndVisibility(descriptionText, vehicle.description)

            TextViewBinder.setTextAndVisibility(headerCategoryText, vehicle.category)
            // The seat count is always written, while the luggage and air-conditioning rows are
            // changed only when they have data.
            seatsText.text = getString(R.string.number_of_car_seats, vehicle.passengerCount)

            transmissionText.text = vehicle.transmissionLabel
            // With a luggage count of 0, the text and the row visibility keep whatever state the
            // layout already gives them.
            if (vehicle.luggageCount != 0) {
                luggageText.text = getString(R.string.number_of_suitcases, vehicle.luggageCount)
                luggageRow.visibility = View.VISIBLE
            }
            vehicle.airConditioningLabel?.let {
                if (it.isNotEmpty()) {
                    airConditioningText.text = vehicle.airConditioningLabel
                    airConditioningRow.visibility = View.VISIBLE
                }
            }
        }
    }

    fun renderVendors(pickupVendor: CarVendorViewModel,
                      dropoffVendor: CarVendorViewModel) {
        with(binding) {
            // The logo always comes from the pickup vendor, even when the drop-off vendor is
            // different.
            Glide.with(baseContext).load(pickupVendor.logoUrl).into(vendorLogo)

            TextViewBinder.setTextAndVisibility(vendorNameText, pickupVendor.vendorName)
            TextViewBinder.setTextAndVisibility(pickupAddressText, pickupVendor.address)
            // The drop-off formatter also receives the pickup address along with the drop-off
            // vendor.
            TextViewBinder.setTextAndVisibility(dropoffAddressText,
                    VendorFormatter.formatDropoffAddress(dropoffVendor, baseContext, pickupVendor.address))
            TextViewBinder.setTextAndVisibility(pickupInfoText,
                    VendorFormatter.formatPickupInfo(pickupVendor, baseContext))

            // Each vendor's hours go through formatOpeningHours on their own, so pickup and
            // drop-off can differ.
            pickupHoursText.text = formatOpeningHours(pickupVendor)
            dropoffHoursText.text = formatOpeningHours(dropoffVendor)

            // The terms link is shown and made clickable only for a non-null, non-empty link. A
            // tap goes through the presenter, which can then call openUrl.
            pickupVendor.termsAndConditionsLink?.let { link ->
                if (link.isNotEmpty()) {
                    termsLink.visibility = View.VISIBLE
                    termsLink.setOnClickListener {
                        carDetailsPresenter.openUrl(link)
                    }
                }
            }
        }
    }

    fun renderReservation(reservation: CarReservationViewModel) {
        with(binding) {
            // Each badge is shown or hidden by its own flag on the reservation.
            ViewUtils.setVisibleOrGone(preferredTag.badge, reservation.preferred)
            ViewUtils.setVisibleOrGone(negotiatedTag.badge, reservation.companyNegotiated)
            ViewUtils.setVisibleOrGone(loyaltyTag.badge, reservation.loyaltyRate)

            summaryText.text = ReservationText.buildSummary(reservation, baseContext)
            detailsText.text = ReservationText.buildDetails(reservation, baseContext)

            // The total is formatted once and written to both the upper and the bottom price
            // views.
            val displayTotalPrice = reservation.totalPrice.getDisplayPrice()
            totalPriceText.text = displayTotalPrice
            bottomTotalPriceText.text = displayTotalPrice

            // A null daily price, or one that formats to an empty string, leaves dailyPriceText
            // untouched.
            val dailyPrice = reservation.dailyPrice?.getDisplayPrice()
            if (!dailyPrice.isNullOrEmpty()) {
                dailyPriceText.text = getString(R.string.price_per_day, dailyPrice)
                dailyPriceText.visibility = View.VISIBLE
            }

            reservation.inclusions?.let {
                if (it.isNotEmpty()) {
                    inclusionsContainer.visibility = View.VISIBLE
                    addInclusions(it)
                }
            }

            reservation.reservationDays?.let {
                // The count chooses the plural form and is also the format argument, so 1 uses the
                // "one" form and 3 uses the "other" form in English.
                rentalDaysText.text = resources.getQuantityString(R.plurals.number_of_days, it, it)
                rentalDaysText.visibility = View.VISIBLE
            }

            // Base price and taxes each show their row only when the price exists and its display
            // text is not empty.
            reservation.basePrice?.getDisplayPrice()?.let {
                if (it.isNotEmpty()) {
                    basePriceText.text = it
                    basePriceRow.visibility = View.VISIBLE
                }
            }

            reservation.taxesAndFees?.getDisplayPrice()?.let {
                if (it.isNotEmpty()) {
                    taxesText.text = it
                    taxesRow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Formats the code and message with ErrorMapper and records them as an error event, with a
     * decoded default used when no code is given.
     */
    fun showErrorDialog(errorMessage: String, errorCode: String = StringDecoder.decode("iibhO")) {
        val message = ErrorMapper.formatError(errorCode, errorMessage)

        getTracker().trackError(DialogCategory.ERROR, StringDecoder.decode("iibhV"), message)
    }

    fun showComplianceReasons(isCompliant: Boolean, reasons: List<String>) {
        with(binding) {
            // The compliance views are shown only for an offer that is not compliant, and they are
            // hidden otherwise.
            val showReasons = !isCompliant
            ViewUtils.setAllVisibleOrGone(showReasons, complianceDivider, complianceTitle,
                    complianceReasonsContainer)

            // The container is cleared first, so repeated calls replace the reasons.
            complianceReasonsContainer.removeAllViews()
            if (showReasons) {
                for (reason in reasons) {
                    val reasonView = ComplianceReasonView(baseContext)
                    ComplianceReasonBinding.bind(reasonView).reasonText.text = reason
                    complianceReasonsContainer.addView(reasonView)
                }
            }
        }
    }

    /**
     * The 24-hour flag takes priority. Otherwise the opening and closing times fill the range
     * string, for example 08:00 and 18:00.
     */
    fun formatOpeningHours(vendor: CarVendorViewModel): String {
        return if (vendor.open24Hours) {
            getString(R.string.open_24_hours)
        } else {
            getString(R.string.time_range_selection,
                    vendor.openingTime,
                    vendor.closingTime)
        }
    }

    fun addInclusions(inclusions: List<String>) {
        // Clearing first means a repeated call replaces the inclusion rows instead of adding more.
        binding.inclusionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (inclusion in inclusions) {
            // Passing the container with attachToRoot set to false gives the row the parent's
            // layout params, and addView then attaches it.
            val view = inflater.inflate(R.layout.item_car_inclusion, binding.inclusionsContainer, false)
            view.findViewById<TextView>(R.id.inclusionLabel).text = inclusion
            binding.inclusionsContainer.addView(view)
        }
    }
}
