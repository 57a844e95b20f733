/*
 * Android screen that shows one rental car offer and lets the user pick extras and submit it, with
 * the Moxy presenter deciding what to load and what each action does. provideCarDetailsPresenter
 * builds the presenter from a product key and two LocalDate extras in the starting intent. The
 * presenter then calls back through the CarDetailsView methods, chiefly showCarDetails and
 * showSpecialEquipments, which fill the view binding. Clicks on submit, equipment checkboxes, the
 * terms link and the out-of-policy dialog buttons go back to the presenter. The binding resolves
 * views from the inflated layout, so it must not be read before setContentView in onCreate.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.rAipK9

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
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import miriNor.op9R06.wPcVo0.fkHpm0.aURNr2.CarVehicleData
import miriNor.op9R06.wPcVo0.fkHpm0.aURNr2.CarVendorData
import unnamed.ActivityStarter
import unnamed.CarDetailsBinding
import unnamed.CarDetailsView
import unnamed.ComplianceItemBinding
import unnamed.ComplianceItemView
import unnamed.Dialogs
import unnamed.ErrorMessages
import unnamed.Formatter
import unnamed.ImageOptions
import unnamed.IntentBuilder
import unnamed.ReservationFormatter
import unnamed.ScreenId
import unnamed.SpecialEquipmentView
import unnamed.TextBinder
import unnamed.TrackingEvent
import unnamed.VendorFormatter
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindings
import unnamed.ViewUtils

class CarDetailsActivity : BaseActivity2(), CarDetailsView, Dialogs.Listener {

    /**
     * Moxy fills this from provideCarDetailsPresenter below, so the presenter's arguments come
     * only from the launching intent.
     */
    @InjectPresenter
    lateinit var carDetailsPresenter: CarDetailsPresenter

    /**
     * Built on first access; requireViewById throws if carDetailsContainer is not yet in the
     * hierarchy, which is why nothing touches the binding before setContentView.
     */
    val binding by ViewBindings.viewBinding(this, ViewBindingCallbacks.empty()) { activity ->
        CarDetailsBinding.bind(ActivityCompat.requireViewById(activity, R.id.carDetailsContainer))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before setupClickListeners, because that call is the first use of
        // the binding.
        setContentView(R.layout.activity_car_details)
        setupClickListeners()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // Runs after super.onResume on every return to the foreground, so the presenter can
        // refresh each time the screen comes back.
        carDetailsPresenter.onResume()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun getScreenPage(): ScreenId.Page {
        return ScreenId.Page.CAR_DETAILS
    }

    /**
     * Unlike showServiceError, this variant closes the screen after the toast and the report,
     * since there is nothing to show without the loaded data.
     */
    override fun showLoadError() {
        val errorMessage = getString(R.string.general_service_error)
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        reportError(errorMessage)
        finish()
    }

    /**
     * Keeps the screen open and reports with the service's own code instead of the default code
     * that reportError uses.
     */
    override fun showServiceError(errorCode: String) {
        val errorMessage = getString(R.string.general_service_error)
        showError(errorMessage)
        reportError(errorMessage, errorCode)
    }

    /**
     * Fills the vehicle, vendor, reservation and compliance sections in turn from one data object.
     */
    override fun showCarDetails(carDetailsData: CarDetailsData) {
        showVehicle(carDetailsData.vehicle)
        showVendors(carDetailsData.pickupVendor, carDetailsData.dropoffVendor)
        showReservation(carDetailsData.reservation)
        showCompliance(carDetailsData.compliant, carDetailsData.complianceReasons)
    }

    /**
     * A non-empty list rebuilds the rows and shows the section; an empty list only hides it,
     * leaving any old rows in the container.
     */
    override fun showSpecialEquipments(specialEquipments: List<CarSpecialEquipment>) {
        if (specialEquipments.isNotEmpty()) {
            addSpecialEquipments(specialEquipments)
            binding.specialEquipmentSection.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentSection.visibility = View.GONE
        }
    }

    override fun launchGlobalCheckout(cutoverUrl: String) {
        // The checkout screen's result comes back under request code 200.
        startActivityForResult(CarGlobalCheckoutActivity.createIntent(this, cutoverUrl, true), 200)
    }

    @ProvidePresenter
    fun provideCarDetailsPresenter(): CarDetailsPresenter {
        val extras = intent
        // A missing product key falls back to a fixed decoded default, but the two dates have no
        // fallback: the hard casts throw if either extra is absent or not a LocalDate.
        val productKey = extras.getStringExtra(StringDecoder.decode("rEof")) ?: StringDecoder.decode("rEog")
        val pickupDate = extras.getSerializableExtra(StringDecoder.decode("rEob")) as LocalDate
        val dropoffDate = extras.getSerializableExtra(StringDecoder.decode("rEoC")) as LocalDate
        return CarDetailsPresenter(productKey, pickupDate, dropoffDate)
    }

    override fun openUrl(url: String) {
        // Wraps the URL in an intent and leaves launching it to ActivityStarter.
        ActivityStarter.start(this, Intent(StringDecoder.decode("rEom"), Uri.parse(url)))
    }

    override fun showDates(pickupDate: LocalDate, dropoffDate: LocalDate) {
        setToolbarSubtitle(Formatter.formatDateRange(pickupDate, dropoffDate))
    }

    override fun showOutOfPolicyDialog(reasons: List<String>) {
        val header = getString(R.string.out_of_policy)
        // Each reason is joined with the separator and the postfix is appended once, so an empty
        // reasons list yields a body holding only the postfix.
        val body = reasons.joinToString(
                separator = StringDecoder.decode("rEoED"),
                postfix = StringDecoder.decode("rEoE1"))
        val accept = getString(R.string.general_action_continue)
        val decline = getString(R.string.general_action_cancel)
        // The OUT_OF_POLICY id is what routes the button clicks to the two handlers below.
        showConfirmDialog(header, body, accept, decline, Dialogs.Id.OUT_OF_POLICY, null)
    }

    /**
     * Continuing past the out-of-policy warning starts product creation; dialogs with any other id
     * go to the base class.
     */
    override fun onDialogPositiveClick(dialogId: Dialogs.Id, data: Bundle?) {
        when (dialogId) {
            Dialogs.Id.OUT_OF_POLICY ->
                carDetailsPresenter.startProductCreation()
            else ->
                super.onDialogPositiveClick(dialogId, data)
        }
    }

    /**
     * Cancelling the out-of-policy dialog only records a tracking action; other dialog ids are not
     * passed to the base class here.
     */
    override fun onDialogNegativeClick(dialogId: Dialogs.Id, data: Bundle?) {
        when (dialogId) {
            Dialogs.Id.OUT_OF_POLICY -> {
                tracker().trackAction(StringDecoder.decode("rEoEk"), StringDecoder.decode("rEoEx"))
            }
        }
    }

    /**
     * Shown here and hidden again whenever a special equipment checkbox changes.
     */
    override fun showErrorMessage(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    override fun onTrackScreen() {
        carDetailsPresenter.trackDetailsView()
    }

    private fun setupClickListeners() {
        binding.submitButton.setOnClickListener { carDetailsPresenter.submitSelection() }
    }

    /**
     * The default code is used when no service code is known, as in showLoadError.
     */
    fun reportError(errorMessage: String, errorCode: String = StringDecoder.decode("rEos")) {
        val extraInfo = ErrorMessages.format(errorCode, errorMessage)
        tracker().trackError(TrackingEvent.ERROR, StringDecoder.decode("rEoEE"), extraInfo)
    }

    /**
     * An all-day vendor gets the fixed label and its opening and closing times are ignored.
     */
    fun vendorTimeLabel(vendor: CarVendorData): String {
        if (vendor.open24Hours) {
            return getString(R.string.open_24_hours)
        }
        return getString(R.string.time_range_selection, vendor.openingTime, vendor.closingTime)
    }

    fun addSpecialEquipments(specialEquipments: List<CarSpecialEquipment>) {
        // Clearing first means each call replaces the rows instead of appending duplicates.
        binding.specialEquipmentContainer.removeAllViews()

        for (specialEquipment in specialEquipments) {
            val view = SpecialEquipmentView(this)
            view.setupDisplay(specialEquipment)
            // Each row gets its own listener bound to its equipment item, so a toggle tells the
            // presenter exactly which item changed.
            view.setOnEquipmentCheckedListener(SpecialEquipmentListener(specialEquipment))
            binding.specialEquipmentContainer.addView(view)
        }
    }

    fun addInclusions(inclusions: List<String>) {
        binding.inclusionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (inclusion in inclusions) {
            // The parent is passed so the row gets its layout params, with attachToRoot false
            // because addView below adds it explicitly.
            val view = inflater.inflate(R.layout.item_car_inclusion, binding.inclusionsContainer, false)
            view.findViewById<TextView>(R.id.inclusionLabel).text = inclusion
            binding.inclusionsContainer.addView(view)
        }
    }

    /**
     * The header, divider and container are shown only when the selection is not compliant.
     * The container is cleared first, so each call replaces the rows.
     */
    fun showCompliance(compliant: Boolean, complianceReasons: List<String>) {
        ViewUtils.setAllVisible(!compliant, binding.complianceHeader, binding.complianceDivider,
                binding.complianceReasonsContainer)

        binding.complianceReasonsContainer.removeAllViews()
        if (!compliant) {
            for (complianceReason in complianceReasons) {
                val complianceItemView = ComplianceItemView(baseContext)
                val showIndicator = ComplianceItemBinding.bind(complianceItemView)
                showIndicator.reasonText.text = complianceReason
                binding.complianceReasonsContainer.addView(complianceItemView)
            }
        }
    }

    /**
     * Optional rows here are only ever switched to visible; when a value is missing or empty, the
     * row keeps whatever visibility it already had.
     */
    fun showReservation(reservation: CarReservationData) {
        ViewUtils.setVisible(binding.preferredBadge.badge, reservation.preferredRate)
        ViewUtils.setVisible(binding.negotiatedBadge.badge, reservation.companyNegotiated)
        ViewUtils.setVisible(binding.loyaltyBadge.badge, reservation.loyaltyRate)
        binding.pickupSummaryText.text = ReservationFormatter.formatPickupSummary(reservation, baseContext)
        binding.dropoffSummaryText.text = ReservationFormatter.formatDropoffSummary(reservation, baseContext)

        // The same formatted total fills both the summary and the footer.
        val totalPrice = getDisplayPrice(reservation.totalPrice)
        binding.totalPriceText.text = totalPrice
        binding.footerTotalPriceText.text = totalPrice

        val dailyPrice = reservation.dailyPrice
        // Example: a null dailyPrice gives a null display value, while an empty string from
        // getDisplayPrice also fails the check, so the per-day line is set only for a non-empty
        // price.
        val displayDailyPrice = if (dailyPrice != null) getDisplayPrice(dailyPrice) else null
        if (displayDailyPrice != null && displayDailyPrice.isNotEmpty()) {
            binding.dailyPriceText.text = getString(R.string.price_per_day, displayDailyPrice)
            binding.dailyPriceText.visibility = View.VISIBLE
        }

        val inclusions = reservation.inclusions
        if (inclusions != null && inclusions.isNotEmpty()) {
            // The container is made visible before addInclusions rebuilds its rows.
            binding.inclusionsContainer.visibility = View.VISIBLE
            addInclusions(inclusions)
        }

        val reservationDays = reservation.reservationDays
        if (reservationDays != null) {
            // reservationDays serves both as the plural quantity, which picks the form, such as
            // the one for 1 versus the one for 3, and as the number put into that string.
            binding.rentalDaysText.text = resources.getQuantityString(
                    R.plurals.number_of_days, reservationDays, reservationDays)
            binding.rentalDaysText.visibility = View.VISIBLE
        }

        val basePrice = reservation.basePrice
        val displayBasePrice = if (basePrice != null) getDisplayPrice(basePrice) else null
        if (displayBasePrice != null && displayBasePrice.isNotEmpty()) {
            binding.basePriceText.text = displayBasePrice
            binding.basePriceRow.visibility = View.VISIBLE
        }

        val taxesAndFees = reservation.taxesAndFees
        val displayTaxesAndFees = if (taxesAndFees != null) getDisplayPrice(taxesAndFees) else null
        if (displayTaxesAndFees != null && displayTaxesAndFees.isNotEmpty()) {
            binding.taxesAndFeesText.text = displayTaxesAndFees
            binding.taxesAndFeesRow.visibility = View.VISIBLE
        }
    }

    fun showVehicle(vehicle: CarVehicleData) {
        // The silhouette drawable shows until the image loads, and stays if loading fails.
        Glide.with(baseContext)
                .load(vehicle.imageUrl)
                .apply(ImageOptions().placeholder(R.drawable.ic_cars_silhouette))
                .into(binding.vehicleImage)
        TextBinder.setTextOrHide(binding.vehicleCategoryText, vehicle.category)
        TextBinder.setTextOrHide(binding.vehicleDescriptionText, vehicle.description)
        TextBinder.setTextOrHide(binding.headerCategoryText, vehicle.category)
        binding.seatsText.text = getString(R.string.number_of_car_seats, vehicle.numPassenger)
        binding.transmissionText.text = vehicle.transmissionLabel

        val numLuggages = vehicle.numLuggages
        // Zero suitcases leaves the luggage row untouched instead of showing "0".
        if (numLuggages != 0) {
            binding.luggageText.text = getString(R.string.number_of_suitcases, numLuggages)
            binding.luggageRow.visibility = View.VISIBLE
        }

        // A null or empty air-conditioning label leaves its row untouched.
        if (vehicle.airConditioningLabel != null && vehicle.airConditioningLabel!!.isNotEmpty()) {
            binding.airConditioningText.text = vehicle.airConditioningLabel
            binding.airConditioningRow.visibility = View.VISIBLE
        }
    }

    fun showVendors(pickupVendor: CarVendorData, dropoffVendor: CarVendorData) {
        // The logo and name come from the pickup vendor only; the drop-off vendor supplies just
        // its address and hours.
        Glide
            .with(baseContext)
            .load(pickupVendor.logoUrl)
            .into(binding.vendorLogo)
        TextBinder.setTextOrHide(binding.vendorNameText, pickupVendor.vendorName)

        TextBinder.setTextOrHide(binding.pickupAddressText, pickupVendor.address)
        TextBinder.setTextOrHide(binding.dropoffAddressText,
                VendorFormatter.formatDropoffAddress(dropoffVendor, baseContext, pickupVendor.address))
        TextBinder.setTextOrHide(binding.pickupInfoText, VendorFormatter.formatPickupInfo(pickupVendor, baseContext))
        binding.pickupHoursText.text = vendorTimeLabel(pickupVendor)
        binding.dropoffHoursText.text = vendorTimeLabel(dropoffVendor)

        // Copied to a local so the null check smart-casts it, and the click lambda captures this
        // exact non-empty link.
        val tcLink = pickupVendor.termsAndConditionsLink
        if (tcLink != null && tcLink.isNotEmpty()) {
            binding.termsLink.visibility = View.VISIBLE
            binding.termsLink.setOnClickListener { carDetailsPresenter.openUrl(tcLink) }
        }
    }

    /**
     * Inner so it can reach the activity's binding and presenter; one instance exists per
     * equipment row.
     */
    inner class SpecialEquipmentListener(
            val specialEquipment: CarSpecialEquipment
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Any earlier error message is cleared as soon as the user changes a selection, before
            // the presenter sees the new state.
            binding.errorText.visibility = View.GONE
            carDetailsPresenter.toggleSpecialEquipment(specialEquipment, isChecked)
        }
    }

    companion object {
        /**
         * JvmField exposes these decoded keys as plain static fields to Java callers.
         */
        @JvmField val FIRST_KEY = StringDecoder.decode("rEoF")
        @JvmField val SECOND_KEY = StringDecoder.decode("rEoi")
        @JvmField val THIRD_KEY = StringDecoder.decode("rEoN")

        /**
         * The pickup location goes in through IntentBuilder.create under its own decoded key, and
         * the two dates are added as serializable extras.
         */
        fun createIntent(
            context: Context,
            pickupLocation: String,
            pickupDate: LocalDate,
            dropoffDate: LocalDate
        ): Intent {
            return IntentBuilder
                .create(context, CarDetailsActivity::class.java, StringDecoder.decode("rEorR"), pickupLocation)
                .putExtra(StringDecoder.decode("rEor8"), pickupDate)
                .putExtra(StringDecoder.decode("rEork"), dropoffDate)
        }
    }
}
