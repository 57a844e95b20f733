/*
 * Hosts the car details screen as a passive view: a presenter built from the launch intent's
 * pickup code and dates pushes vehicle, vendor, reservation, compliance and equipment data into
 * the bound layout through the CarDetailsView callbacks, and this class forwards clicks, resume
 * and dialog results back to it. All view access goes through one view binding, which needs the
 * layout to be set in onCreate first. Lifecycle callbacks notify ActivityEventDispatcher before
 * calling super. List sections are cleared and rebuilt on each call, while optional single rows
 * are only ever switched on.
 */
package com.travel.app.car.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import app.travel.ui.base.BaseActivity

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.displayPrice

import runtime.lifecycle.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder

import org.joda.time.LocalDate

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import unnamed.ActivityCarDetailsBinding
import unnamed.CarDetailsData
import unnamed.CarDetailsView
import unnamed.CarReservation
import unnamed.CarVehicle
import unnamed.CarVendor
import unnamed.DateFormatter
import unnamed.ErrorCategory
import unnamed.ErrorFormatter
import unnamed.ImageRequestOptions
import unnamed.IntentFactory
import unnamed.IntentUtils
import unnamed.MessageDialog
import unnamed.PageTracking
import unnamed.ReservationFormatter
import unnamed.TextViewUtils
import unnamed.VendorFormatter
import unnamed.ViewUtils
import unnamed.WidgetViolationMessageBinding

/**
 * Also listens to MessageDialog results, so the out-of-policy confirmation dialog it opens reports
 * back here.
 */
class CarDetailsActivity : BaseActivity(), CarDetailsView, MessageDialog.Listener {

    companion object {
        @JvmField
        val EXTRA_PICKUP_LOCATION: String = StringDecoder.decode("wwYO")
        @JvmField
        val EXTRA_PICKUP_DATE: String = StringDecoder.decode("wwYV")
        @JvmField
        val EXTRA_DROPOFF_DATE: String = StringDecoder.decode("wwY7")

        /**
         * Builds the launch intent: IntentFactory sets the location under its own key, and both
         * dates are added as Serializable extras, which Joda LocalDate supports.
         */
        fun createIntent(context: Context, pickupLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate): Intent {
            return IntentFactory.create(context, CarDetailsActivity::class.java, StringDecoder.decode("wwYQ"), pickupLocation).apply {
                putExtra(StringDecoder.decode("wwYR"), pickupDate)
                putExtra(StringDecoder.decode("wwY4"), dropoffDate)
            }
        }
    }

    /**
     * Injected by the MVP framework through createPresenter; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var carDetailsPresenter: CarDetailsPresenter

    /**
     * Binds lazily to the view with id carDetailsContainer, so it can only be read after
     * setContentView has run in onCreate.
     */
    val binding: ActivityCarDetailsBinding by viewBinding(ActivityCarDetailsBinding::bind, R.id.carDetailsContainer)

    override fun trackingPage() = PageTracking.Page.CAR_DETAILS

    @ProvidePresenter
    fun createPresenter(): CarDetailsPresenter {
        // A missing location falls back to a decoded default, but the dates have no fallback: a
        // missing date extra is null and the cast to non-null LocalDate throws, so the intent must
        // carry both.
        val pickupCode = intent.getStringExtra(StringDecoder.decode("wwYU3")) ?: StringDecoder.decode("wwYUl")
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("wwYUH")) as LocalDate
        val dropoffDate = intent.getSerializableExtra(StringDecoder.decode("wwYUa")) as LocalDate
        return CarDetailsPresenter(pickupCode, pickupDate, dropoffDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle hooks are notified before the framework callbacks run
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_details)
        // Must come after setContentView, because the listeners are set through the binding.
        setupClickListeners()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
        // The presenter is told only after super.onResume, so the screen is fully resumed when it
        // refreshes the view.
        carDetailsPresenter.onViewResumed()
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener { carDetailsPresenter.onContinueClicked() }
    }

    /**
     * Stays visible until an equipment toggle hides it again in SpecialEquipmentToggleListener.
     */
    override fun showMessage(message: String) {
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun showDates(pickupDate: LocalDate, dropoffDate: LocalDate) {
        showSubtitle(DateFormatter.formatRange(pickupDate, dropoffDate))
    }

    /**
     * Goes through startActivitySafely, which takes the case where no app can handle the intent.
     */
    override fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode("wwYU4"), Uri.parse(url))
        IntentUtils.startActivitySafely(this, intent)
    }

    /**
     * Load failure leaves nothing to show, so after the toast and the analytics report the screen
     * closes.
     */
    override fun showLoadError() {
        val message = getString(R.string.general_service_error)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        reportError(message)
        finish()
    }

    /**
     * An empty list hides the whole section and leaves the old rows in the container untouched.
     */
    override fun updateSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        if (specialEquipments.isNotEmpty()) {
            showSpecialEquipment(specialEquipments)
            binding.specialEquipmentSection.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentSection.visibility = View.GONE
        }
    }

    override fun showCarDetails(carDetailsData: CarDetailsData) {
        bindVehicle(carDetailsData.vehicle)
        bindVendors(carDetailsData.pickupVendor, carDetailsData.dropoffVendor)
        bindReservation(carDetailsData.reservation)
        showCompliance(carDetailsData.compliant, carDetailsData.complianceReasons)
    }

    override fun trackPageView() {
        carDetailsPresenter.trackPageView()
    }

    /**
     * Unlike showLoadError, the screen stays open and the service error code goes into the report.
     */
    override fun showServiceError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        showErrorMessage(message)
        reportError(message, errorCode)
    }

    override fun openCutoverCheckout(cutoverUrl: String) {
        // Checkout runs with a result request code of 200.
        startActivityForResult(CarGlobalCheckoutActivity.createIntent(this, cutoverUrl, true), 200)
    }

    override fun onDialogPositive(dialogId: MessageDialog.DialogId, data: Bundle?) {
        when (dialogId) {
            // Confirming the out-of-policy dialog books anyway; every other dialog keeps the base
            // class handling.
            MessageDialog.DialogId.OUT_OF_POLICY -> carDetailsPresenter.onBookClicked()
            else -> super.onDialogPositive(dialogId, data)
        }
    }

    override fun onDialogAction(dialogId: MessageDialog.DialogId, data: Bundle?) {
        when (dialogId) {
            // Only the out-of-policy dialog's extra action is tracked; actions from other dialogs
            // are ignored.
            MessageDialog.DialogId.OUT_OF_POLICY -> analytics().trackAction(StringDecoder.decode("wwYb"), StringDecoder.decode("wwYT"))
        }
    }

    override fun showPolicyReasons(reasons: List<String>) {
        val title = getString(R.string.out_of_policy)
        // Reasons are joined with a separator and a trailing postfix; an empty list produces only
        // the postfix.
        val reasonsList = reasons.joinToString(separator = StringDecoder.decode("wwYUf"), postfix = StringDecoder.decode("wwYUW"))
        val okButton = getString(R.string.general_action_continue)
        val cancelButton = getString(R.string.general_action_cancel)
        showAlertDialog(title, reasonsList, okButton, cancelButton, MessageDialog.DialogId.OUT_OF_POLICY, null)
    }

    /**
     * Optional rows here are set to VISIBLE only when data exists and are never hidden, so their
     * hidden state comes from the layout.
     */
    fun bindReservation(reservation: CarReservation) {
        binding.apply {
            ViewUtils.setTextOrGone(dailyRateRow.valueText, reservation.dailyRate)
            ViewUtils.setTextOrGone(weeklyRateRow.valueText, reservation.weeklyRate)
            ViewUtils.setTextOrGone(monthlyRateRow.valueText, reservation.monthlyRate)
            rentalSummaryText.text = ReservationFormatter.formatSummary(reservation, baseContext)
            rentalDetailsText.text = ReservationFormatter.formatDetails(reservation, baseContext)

            // The same total is shown in both the summary and the footer.
            val displayPrice = reservation.totalPrice.displayPrice
            totalPriceText.text = displayPrice
            footerTotalPriceText.text = displayPrice

            // A null or empty per-day price leaves the row in its layout state; for example ""
            // skips the block.
            val pricePerDay = reservation.pricePerDay?.displayPrice
            pricePerDay?.let {
                if (it.isNotEmpty()) {
                    pricePerDayText.text = getString(R.string.price_per_day, it)
                    pricePerDayText.visibility = View.VISIBLE
                }
            }

            val inclusions = reservation.inclusions
            if (inclusions != null && inclusions.isNotEmpty()) {
                inclusionsContainer.visibility = View.VISIBLE
                addInclusions(inclusions)
            }

            reservation.numberOfDays?.let {
                // The day count is both the plural selector and the format argument, so 3 picks
                // the plural form for 3 and inserts "3".
                numberOfDaysText.text = resources.getQuantityString(R.plurals.number_of_days, it, it)
                numberOfDaysText.visibility = View.VISIBLE
            }

            reservation.feesPrice?.displayPrice?.let {
                if (it.isNotEmpty()) {
                    feesPriceText.text = it
                    feesRow.visibility = View.VISIBLE
                }
            }

            reservation.extrasPrice?.displayPrice?.let {
                if (it.isNotEmpty()) {
                    extrasPriceText.text = it
                    extrasRow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Clears the container first so repeated calls replace items; each view is inflated with
     * attachToRoot false and then added once through addView.
     */
    fun addInclusions(inclusions: List<String>) {
        binding.inclusionsContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        inclusions.forEach {
            val inclusionView = layoutInflater.inflate(R.layout.item_car_inclusion, binding.inclusionsContainer, false)
            inclusionView.findViewById<TextView>(R.id.inclusionLabel).text = it
            binding.inclusionsContainer.addView(inclusionView)
        }
    }

    fun showCompliance(compliant: Boolean, complianceReasons: List<String>) {
        binding.apply {
            // The badge, header and message list all appear together, only when the car is out of
            // policy.
            ViewUtils.setVisible(!compliant, outOfPolicyBadge, outOfPolicyHeader, violationMessagesContainer)

            // The container is cleared first, so running this again replaces the reasons.
            violationMessagesContainer.removeAllViews()
            // When compliant, the reasons are ignored and the cleared container stays empty.
            if (!compliant) {
                complianceReasons.forEach {
                    val message = layoutInflater.inflate(R.layout.widget_violation_message, violationMessagesContainer, false)
                    val viewHolder = WidgetViolationMessageBinding.bind(message)
                    viewHolder.messageText.text = it
                    violationMessagesContainer.addView(message)
                }
            }
        }
    }

    /**
     * Vendor logo and link come from the pickup vendor only; the drop-off text also gets the
     * pickup address passed in.
     */
    fun bindVendors(pickupVendor: CarVendor, dropoffVendor: CarVendor) {
        binding.apply {
            Glide.with(baseContext).load(pickupVendor.logoUrl).into(vendorLogo)
            TextViewUtils.setTextOrHide(vendorNameText, pickupVendor.name)
            TextViewUtils.setTextOrHide(pickupAddressText, pickupVendor.address)
            TextViewUtils.setTextOrHide(dropoffLocationText, VendorFormatter.formatDropoffLocation(dropoffVendor, baseContext, pickupVendor.address))
            TextViewUtils.setTextOrHide(pickupLocationText, VendorFormatter.formatPickupLocation(pickupVendor, baseContext))
            pickupHoursText.text = getHoursText(pickupVendor)
            dropoffHoursText.text = getHoursText(dropoffVendor)

            // The link button appears only for a non-empty URL, and its click goes through the
            // presenter, not straight to openUrl.
            pickupVendor.detailsUrl?.let { url ->
                if (url.isNotEmpty()) {
                    vendorLinkButton.visibility = View.VISIBLE
                    vendorLinkButton.setOnClickListener { carDetailsPresenter.openUrl(url) }
                }
            }
        }
    }

    /**
     * Each equipment view gets its own listener holding its item, so a toggle reports exactly
     * which equipment changed.
     */
    fun showSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        binding.specialEquipmentContainer.removeAllViews()

        specialEquipments.forEach {
            val view = SpecialEquipmentView(this)
            view.setupDisplay(it)
            view.setCheckListener(SpecialEquipmentToggleListener(it))
            binding.specialEquipmentContainer.addView(view)
        }
    }

    /**
     * Inner so it can reach the binding and presenter of the enclosing activity.
     */
    inner class SpecialEquipmentToggleListener(val specialEquipment: CarSpecialEquipment) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Hides any message from showMessage before the presenter handles the change.
            binding.messageText.visibility = View.GONE
            carDetailsPresenter.onSpecialEquipmentChanged(specialEquipment, isChecked)
        }
    }

    fun bindVehicle(vehicle: CarVehicle) {
        binding.apply {
            // The silhouette placeholder shows while the image loads.
            Glide.with(baseContext).load(vehicle.imageUrl)
                    .apply(ImageRequestOptions().placeholder(R.drawable.ic_cars_silhouette))
                    .into(vehicleImage)

            TextViewUtils.setTextOrHide(vehicleNameText, vehicle.name)
            TextViewUtils.setTextOrHide(vehicleCategoryText, vehicle.category)
            // The vehicle name fills both the name and title views.
            TextViewUtils.setTextOrHide(vehicleTitleText, vehicle.name)
            seatsText.text = getString(R.string.number_of_car_seats, vehicle.seats)
            transmissionText.text = vehicle.transmission

            vehicle.suitcases.let {
                // A suitcase count of 0 leaves the row hidden; 2 shows it with "2" in the text.
                if (it != 0) {
                    suitcasesText.text = getString(R.string.number_of_suitcases, it)
                    suitcasesRow.visibility = View.VISIBLE
                }
            }

            vehicle.additionalInfo?.let {
                if (it.isNotEmpty()) {
                    additionalInfoText.text = vehicle.additionalInfo
                    additionalInfoRow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Vendors open around the clock get a fixed label; otherwise the opening and closing times
     * fill the time-range string.
     */
    fun getHoursText(vendor: CarVendor): String {
        return if (vendor.open24Hours) {
            getString(R.string.open_24_hours)
        } else {
            getString(R.string.time_range_selection, vendor.openingTime, vendor.closingTime)
        }
    }

    /**
     * Without an explicit code, a decoded default is used; the code and message are formatted
     * together and tracked as a SERVICE error.
     */
    fun reportError(errorMessage: String?, errorCode: String = StringDecoder.decode("wwYY")) {
        val errorData = ErrorFormatter.format(errorCode, errorMessage)
        analytics().trackError(ErrorCategory.SERVICE, StringDecoder.decode("wwYUP"), errorData)
    }
}
