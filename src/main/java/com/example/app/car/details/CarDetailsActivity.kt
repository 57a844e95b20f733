/*
 * Shows one rental car offer and lets the user reserve it, following a passive-view pattern in
 * which the presenter decides what to show and the activity only fills views. The presenter is
 * built from three intent extras: a location string and two LocalDate values. Each onResume asks
 * it to refresh, and it answers through the CarDetailsView callbacks such as showDetails,
 * showSpecialEquipment, showNotice and the error methods. User actions go back to the same
 * presenter: the reserve button, the terms link, the equipment toggles and the out-of-policy
 * dialog. Because refresh repeats on every resume, the methods that add child views clear their
 * containers first.
 */
package com.example.app.car.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide

import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getDisplayPrice

import app.car.search.filter.widget.CarVehicleData
import app.car.search.filter.widget.CarVendorData
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2

import protection.lifecycle.ActivityTracker
import protection.strings.StringDecoder

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import org.joda.time.LocalDate

import unnamed.ActivityLauncher
import unnamed.AnalyticsKeys
import unnamed.ComplianceRow
import unnamed.ComplianceRowBinding
import unnamed.ComplianceViews
import unnamed.CarDetailsBinding
import unnamed.CarDetailsView
import unnamed.DateRangeFormatter
import unnamed.DialogHelper
import unnamed.ErrorMessages
import unnamed.ImageOptions
import unnamed.IntentBuilder
import unnamed.PageTracking
import unnamed.ReservationFormatter
import unnamed.SpecialEquipmentView
import unnamed.TextBinder
import unnamed.VendorFormatter
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class CarDetailsActivity : BaseActivity2(), CarDetailsView, DialogHelper.Listener {
    /**
     * The binding comes from carDetailsContainer through requireViewById, which throws when that
     * view is missing, so it can only be used once setContentView has installed the layout.
     */
    private val binding: CarDetailsBinding by ViewBindingDelegates.viewBinding(this, ViewBindingCallbacks.empty()) { activity -> CarDetailsBinding.bind(ActivityCompat.requireViewById<View>(activity, R.id.carDetailsContainer)) }

    @InjectPresenter
    lateinit var carDetailsPresenter: CarDetailsPresenter

    /**
     * The location falls back to a decoded default when its extra is absent. The two dates are
     * cast with a non-null as, so a missing or non-LocalDate extra throws while the presenter is
     * being created.
     */
    @ProvidePresenter
    fun createPresenter() = CarDetailsPresenter(
            (intent.getStringExtra(StringDecoder.decode("Wx2U")) ?: StringDecoder.decode("Wx2N")),
            (intent.getSerializableExtra(StringDecoder.decode("Wx2xi")) as LocalDate),
            (intent.getSerializableExtra(StringDecoder.decode("Wx2xW")) as LocalDate)
    )

    /**
     * Click listeners are attached only after setContentView, because they reach the views through
     * the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_details)
        initClickListeners()
    }

    /**
     * Refreshing here reloads the data every time the screen comes back to the foreground, for
     * example after returning from checkout or an opened URL, so each show method may run more
     * than once.
     */
    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
        carDetailsPresenter.refresh()
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    private fun initClickListeners() {
        // The button only forwards the intent to the presenter, which decides between submitting,
        // opening checkout or asking for out-of-policy confirmation.
        binding.reserveButton.setOnClickListener { carDetailsPresenter.submitSelection() }
    }

    override fun showDateRange(pickupDate: LocalDate, dropoffDate: LocalDate) {
        // Pickup and drop-off dates are formatted into one string that becomes the action bar
        // subtitle, while the title is set separately through setScreenTitle.
        setScreenSubtitle(DateRangeFormatter.format(pickupDate, dropoffDate))
    }

    override fun setScreenTitle(title: String) {
        setTitle(title)
    }

    /**
     * The data is split into four independent parts, vehicle, vendors, reservation and compliance,
     * each bound by its own method into its own group of views.
     */
    override fun showDetails(carDetailsData: CarDetailsData) {
        bindVehicle(carDetailsData.vehicle)
        bindVendors(carDetailsData.pickupVendor, carDetailsData.dropoffVendor)
        showReservationDetails(carDetailsData.reservation)
        showCompliance(carDetailsData.compliant, carDetailsData.complianceReasons)
    }

    /**
     * Glide shows the car silhouette while the image loads and keeps it if the URL gives no image;
     * the seat count and transmission label are always written.
     */
    fun bindVehicle(vehicle: CarVehicleData) {
        with(binding) {
            Glide.with(baseContext)
                .load(vehicle.imageUrl)
                .apply(ImageOptions()
                    .placeholder(R.drawable.ic_cars_silhouette)
                )
                .into(carImageView)
            TextBinder.bindText(carNameTextView, vehicle.category)
            TextBinder.bindText(carDescriptionTextView, vehicle.description)
            TextBinder.bindText(carVendorCategoryTextView, vehicle.category)
            carNumberOfSeatsTextView.text = getString(R.string.number_of_car_seats, vehicle.numPassenger)
            carTransmissionTextView.text = vehicle.transmissionLabel

            // Only a nonzero count makes the suitcase row visible; with 2 the row shows the
            // number_of_suitcases string formatted with 2. A zero leaves the row's visibility
            // untouched.
            if (vehicle.numLuggages != 0) {
                carSuitcasesTextView.text = getString(R.string.number_of_suitcases, vehicle.numLuggages)
                carSuitcasesLayout.visibility = View.VISIBLE
            }
            // A null or empty label leaves the air-conditioning row as it is; any other label is
            // shown and the row made visible.
            vehicle.airConditioningLabel.let {
                if (!it.isNullOrEmpty()) {
                    carAirconditioningTextView.text = vehicle.airConditioningLabel
                    carAirconditioningLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Most vendor fields come from the pickup vendor. The drop-off vendor supplies only its
     * address, formatted together with the pickup address, and its opening hours.
     */
    fun bindVendors(pickupVendor: CarVendorData, dropoffVendor: CarVendorData) {
        with(binding) {
            Glide.with(baseContext)
                .load(pickupVendor.logoUrl)
                .into(carVendorLogoImageView)
            TextBinder.bindText(carVendorNameTextView, pickupVendor.name)
            TextBinder.bindText(pickupAddressTextView, pickupVendor.address)
            TextBinder.bindText(dropoffAddressTextView, VendorFormatter.formatDropoffAddress(dropoffVendor, baseContext, pickupVendor.address))
            TextBinder.bindText(carVendorPhoneNumberTextView, VendorFormatter.formatPhoneNumber(pickupVendor, baseContext))
            pickupOpeningTimeTextView.text = formatOpeningHours(pickupVendor)
            dropoffOpeningTimeTextView.text = formatOpeningHours(dropoffVendor)

            // The terms view appears only for a non-null, non-empty link, and tapping it passes
            // that exact URL to the presenter.
            pickupVendor.termsAndConditionsLink?.takeIf { it.isNotEmpty() }?.let { url ->
                getResultSetCallback.visibility = View.VISIBLE
                getResultSetCallback.setOnClickListener { carDetailsPresenter.openCheckoutUrl(url) }
            }
        }
    }

    /**
     * A 24-hour vendor gets the fixed open_24_hours text. Otherwise openingTime and closingTime
     * fill the two slots of time_range_selection, so "08:00" and "18:00" give that range.
     */
    fun formatOpeningHours(vendor: CarVendorData): String {
        return if (vendor.open24Hours) {
            getString(R.string.open_24_hours)
        } else {
            getString(R.string.time_range_selection, vendor.openingTime, vendor.closingTime)
        }
    }

    /**
     * The three badges follow their booleans directly. Every optional price row is shown only when
     * its value is non-null and its display price is non-empty; otherwise the row keeps its
     * current visibility.
     */
    fun showReservationDetails(reservation: CarReservationData) {
        with(binding) {
            ComplianceViews.setVisible(dravavoPreferredMark.badgeLayout, reservation.dravavoPreferred)
            ComplianceViews.setVisible(companyNegotiatedMark.badgeLayout, reservation.companyNegotiated)
            ComplianceViews.setVisible(loyalityRateMark.badgeLayout, reservation.loyaltyRate)

            carBookingAckCaptionTextView.text = ReservationFormatter.formatBookingCaption(reservation, baseContext)
            carLocationReferenceTextView.text = ReservationFormatter.formatLocationReference(reservation, baseContext)

            // The same formatted total goes into two separate text views.
            val priceText = reservation.totalPrice.getDisplayPrice()
            carTotalPriceTextView.text = priceText
            carTotalAmountTextView.text = priceText

            reservation.dailyPrice?.getDisplayPrice()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { price ->
                        carPricePerDayTextView.text = getString(R.string.price_per_day, price)
                        carPricePerDayTextView.visibility = View.VISIBLE
                    }

            reservation.inclusions
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { inclusions ->
                        inclusionIncludedContainerLayout.visibility = View.VISIBLE
                        // Inclusion views replace whatever the container held, so calling this
                        // twice with inclusions does not duplicate the rows.
                        addInclusionViews(inclusions)
                    }

            // The day count is used both to pick the plural form and as its format argument, so 3
            // selects the form for 3 and prints 3.
            reservation.reservationDays
                    ?.let {
                        carTripDaysTextView.text = resources.getQuantityString(R.plurals.number_of_days, it, it)
                        carTripDaysTextView.visibility = View.VISIBLE
                    }

            reservation.basePrice
                    ?.getDisplayPrice()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        carBasePriceTextView.text = it
                        carBasePriceLayout.visibility = View.VISIBLE
                    }
            reservation.taxesAndFees
                    ?.getDisplayPrice()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        carTaxesTextView.text = it
                        carTaxesLayout.visibility = View.VISIBLE
                    }
        }
    }

    /**
     * All three compliance views take the visibility given by !compliant, so a compliant result
     * hides them and a non-compliant one shows them.
     */
    fun showCompliance(compliant: Boolean, complianceReasons: List<String>) {
        with(binding) {
            ComplianceViews.setAllVisible(!compliant, carOutOfPolicyLayout, carComplianceInfoHeader, carComplianceFlexboxLayout)

            if (!compliant) {
                // The flexbox is cleared before the reason rows are added, so repeated calls with
                // a non-compliant result replace the rows instead of stacking duplicates.
                carComplianceFlexboxLayout.removeAllViews()
                // Each reason becomes its own ComplianceRow, added in list order; an empty list
                // shows the header with no rows.
                complianceReasons.forEach { message ->
                    carComplianceFlexboxLayout.addView(
                            ComplianceRow(baseContext).apply {
                                ComplianceRowBinding.bind(this).complianceText.text = message
                            }
                    )
                }
            }
        }
    }

    /**
     * The user sees the generic service error text, while the specific errorCode goes only into
     * the logged error event.
     */
    override fun showServiceError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        showErrorMessage(message)
        showErrorDialog(message, errorCode)
    }

    /**
     * A toast is used instead of an in-screen message because the activity finishes right after
     * logging the error.
     */
    override fun showErrorAndFinish() {
        val message = getString(R.string.general_service_error)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        showErrorDialog(message)
        finish()
    }

    /**
     * Only logs an error analytics event built from the code and the message; it shows nothing on
     * screen. Callers without a code get a decoded default.
     */
    fun showErrorDialog(errorMessage: String, errorCode: String = StringDecoder.decode("Wx2D")) {
        analytics().logEvent(
            AnalyticsKeys.ERROR,
            StringDecoder.decode("Wx2x3"),
            ErrorMessages.build(errorCode, errorMessage)
        )
    }

    /**
     * An empty list hides the whole section; a non-empty one rebuilds the equipment rows before
     * showing it.
     */
    override fun showSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        if (specialEquipments.isNotEmpty()) {
            addSpecialEquipmentViews(specialEquipments)
            binding.specialEquipmentLayout.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentLayout.visibility = View.GONE
        }
    }

    override fun showOutOfPolicyDialog(reasons: List<String>) {
        val title     = getString(R.string.out_of_policy)
        // Reasons are joined with a decoded separator and closed by a decoded postfix to form the
        // dialog body.
        val message   = reasons.joinToString(separator = StringDecoder.decode("Wx2xy"), postfix = StringDecoder.decode("Wx2xH"))
        val okButton  = getString(R.string.general_action_continue)
        val koButton  = getString(R.string.general_action_cancel)

        // The OUT_OF_POLICY id is what lets onDialogResult and onDialogDismissed recognise this
        // dialog's answer.
        showConfirmationDialog(title, message, okButton, koButton, DialogHelper.DialogId.OUT_OF_POLICY, null)
    }

    /**
     * Confirming the out-of-policy dialog continues the booking through the presenter; any other
     * dialog id falls through to the base activity.
     */
    override fun onDialogResult(dialogId: DialogHelper.DialogId, data: Bundle?) {
        when (dialogId) {
            DialogHelper.DialogId.OUT_OF_POLICY -> carDetailsPresenter.onCreateProductClick()
            else -> super.onDialogResult(dialogId, data)
        }
    }

    /**
     * Dismissing the out-of-policy dialog records an analytics action and does nothing else; other
     * dialog ids are ignored here.
     */
    override fun onDialogDismissed(dialogId: DialogHelper.DialogId, data: Bundle?) {
        when (dialogId) {
            DialogHelper.DialogId.OUT_OF_POLICY -> {
                analytics().trackAction(StringDecoder.decode("Wx2xK"), StringDecoder.decode("Wx2xq"))
            }
        }
    }

    /**
     * A reload request only asks the presenter to track the details view; it does not call
     * refresh.
     */
    override fun onReloadRequested() {
        carDetailsPresenter.trackDetailsView()
    }

    /**
     * The notice stays visible until an equipment toggle hides it again.
     */
    override fun showNotice(message: String) {
        binding.noticeTextView.text = message
        binding.noticeTextView.visibility = View.VISIBLE
    }

    fun addSpecialEquipmentViews(specialEquipments: List<CarSpecialEquipment>) {
        // Clearing first keeps repeated refreshes from stacking duplicate equipment rows.
        binding.specialEquipmentContainer.removeAllViews()
        specialEquipments.forEach { specialEquipment ->
            SpecialEquipmentView(this).apply {
                setupDisplay(specialEquipment)
                // Each row gets its own listener holding its equipment item, so a toggle tells the
                // presenter which item changed.
                setOnToggleListener(SpecialEquipmentToggleListener(specialEquipment))
            }.let {
                binding.specialEquipmentContainer.addView(it)
            }
        }
    }

    fun addInclusionViews(inclusions: List<String>) {
        binding.inclusionIncludedContainerLayout.removeAllViews()
        val inflater = LayoutInflater.from(this)
        inclusions.forEach { inclusion ->
            inflater.inflate(R.layout.item_car_inclusion, binding.inclusionIncludedContainerLayout, false).apply {
                findViewById<TextView>(R.id.inclusionLabel).text = inclusion
            }.let {
                binding.inclusionIncludedContainerLayout.addView(it)
            }
        }
    }

    override fun openGlobalCheckout(cutoverUrl: String) {
        // Checkout opens for a result with request code 200, passing the cutover URL and a true
        // flag to that activity's intent factory.
        startActivityForResult(CarGlobalCheckoutActivity.createIntent(this, cutoverUrl, true), 200)
    }

    override fun openUrl(url: String) {
        // The URL is parsed into a Uri and sent with a decoded intent action through
        // ActivityLauncher, not started directly.
        ActivityLauncher.launch(this, Intent(StringDecoder.decode("Wx2O"), Uri.parse(url)))
    }

    /**
     * Reports this screen as CAR_DETAILS to page tracking.
     */
    override fun getPageType(): PageTracking.PageType = PageTracking.PageType.CAR_DETAILS

    /**
     * Any earlier notice is hidden before the presenter handles the toggle, so a notice on screen
     * always belongs to the latest change.
     */
    inner class SpecialEquipmentToggleListener(val specialEquipment: CarSpecialEquipment) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.noticeTextView.visibility = View.GONE
            carDetailsPresenter.toggleSpecialEquipment(specialEquipment, isChecked)
        }
    }

    /**
     * Intent keys are decoded once, when the companion is initialised. createIntent stores the
     * location through IntentBuilder and the two dates as serializable extras, each under its own
     * decoded key.
     */
    companion object IntentFactory {
        @JvmField
        val EXTRA_PICKUP_LOCATION = StringDecoder.decode("Wx2A")
        @JvmField
        val EXTRA_PICKUP_DATE = StringDecoder.decode("Wx28")
        @JvmField
        val EXTRA_DROPOFF_DATE = StringDecoder.decode("Wx2F")

        fun createIntent(
            context: Context,
            pickupLocation: String,
            pickupDate: LocalDate,
            dropoffDate: LocalDate
        ): Intent {
            return IntentBuilder.create(context, CarDetailsActivity::class.java, StringDecoder.decode("Wx2xn"), pickupLocation)
                    .apply {
                putExtra(StringDecoder.decode("Wx2xv"), pickupDate)
                putExtra(StringDecoder.decode("Wx2xm"), dropoffDate)
            }
        }
    }
}
