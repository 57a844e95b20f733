/*
 * Shows the details of one rental car offer and passes the user's choices to a Moxy presenter that
 * owns the data. The presenter is built from three intent extras: a vendor id and the pickup and
 * dropoff dates, which createIntent writes under the same keys. The presenter then calls back
 * through view methods such as showDetails, showSpecialEquipment, showOutOfPolicy and
 * openCheckout, which write straight into the view binding. User actions go back to the presenter:
 * the book button, equipment toggles, the out-of-policy dialog and retry. Lifecycle callbacks are
 * reported to a tracker before the base class handles them.
 */
package elrolia.cYYl96.wCJe34.uPUws8.l739U2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import android.view.View

import androidx.core.app.ActivityCompat

import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getDisplayPrice

import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVehicleData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVendorData

import org.joda.time.LocalDate

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityCarDetailsBinding
import unnamed.ActivityLauncher
import unnamed.Analytics
import unnamed.CarReservationFormatter
import unnamed.CarVendorFormatter
import unnamed.ComplianceReasonBinding
import unnamed.ComplianceReasonView
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment as ConfirmationDialog
import unnamed.DateFormatter
import unnamed.ErrorMessages
import unnamed.Intents
import by.kirich1409.viewbindingdelegate.viewBinding
import com.travel.app.car.details.SpecialEquipmentView
import unnamed.TextViews
import unnamed.TripCategory
import unnamed.Views
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CarDetailsActivity : BaseActivity2(), CarDetailsView, ConfirmationDialog.DialogListener {
    // Binds the views below the details container once the activity's content is set
    private val binding: ActivityCarDetailsBinding by viewBinding(ActivityCarDetailsBinding::bind, R.id.carDetailsContainer)

    /**
     * Moxy creates this field through providePresenter, so it is only usable after super.onCreate
     * has run.
     */
    @InjectPresenter
    lateinit var carDetailsPresenter: CarDetailsPresenter

    /**
     * Builds the presenter from the launch intent. It reads the same three keys that createIntent
     * writes.
     */
    @ProvidePresenter
    fun providePresenter(): CarDetailsPresenter {
        // A missing vendor id falls back to a fixed default string instead of failing.
        val vendorId = intent.getStringExtra(StringDecoder.decode("332Di")) ?: StringDecoder.decode("332Dv")
        // The dates are cast without a null check, so the activity must be started with both date
        // extras, as createIntent does.
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("332Dn")) as LocalDate
        val dropoffDate = intent.getSerializableExtra(StringDecoder.decode("332D6")) as LocalDate
        return CarDetailsPresenter(vendorId, pickupDate, dropoffDate)
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    /**
     * A load failure shows a toast and records the message in analytics through showMessage. It
     * then closes the screen, because there is nothing to display.
     */
    override fun showLoadFailure() {
        val message = getString(R.string.general_service_error)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        showMessage(message)
        finish()
    }

    /**
     * Unlike showLoadFailure, this keeps the screen open. It shows the error through the base
     * class and tracks it with the given code.
     */
    override fun showGenericError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        showError(message)
        showMessage(message, errorCode)
    }

    override fun openUrl(url: String) {
        // Hands the URL to whichever app handles the intent action, started through
        // ActivityLauncher.
        ActivityLauncher.start(this, Intent(StringDecoder.decode("332Dx"), Uri.parse(url)))
    }

    override fun showDates(pickupDate: LocalDate, dropoffDate: LocalDate) {
        val datesRange = DateFormatter.formatRange(pickupDate, dropoffDate)
        showDatesRange(datesRange)
    }

    /**
     * Fills the screen in four parts: vehicle, vendors, reservation and compliance. Each part
     * comes from one piece of the presenter's data.
     */
    override fun showDetails(carDetailsData: CarDetailsData) {
        showVehicle(carDetailsData.vehicleViewModel)
        showVendors(carDetailsData.pickupVendorViewModel, carDetailsData.dropoffVendorViewModel)
        showReservation(carDetailsData.reservationViewModel)
        showCompliance(carDetailsData.compliant, carDetailsData.complianceReasons)
    }

    override fun showNotice(message: String) {
        binding.noticeLabel.text = message
        binding.noticeLabel.visibility = View.VISIBLE
    }

    /**
     * An empty list hides the whole section. Otherwise the rows are rebuilt and the section is
     * shown.
     */
    override fun showSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        if (specialEquipments.isNotEmpty()) {
            renderSpecialEquipment(specialEquipments)
            binding.specialEquipmentSection.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentSection.visibility = View.GONE
        }
    }

    override fun showOutOfPolicy(reasons: List<String>) {
        val message = getString(R.string.out_of_policy)
        // Joins the reasons into one block with a separator between entries and a postfix after
        // the last. For example, ["A", "B"] becomes "A", separator, "B", postfix.
        val reasonsList = reasons.joinToString(
            separator = StringDecoder.decode("332D1"),
            postfix = StringDecoder.decode("332Dr")
        )
        val positiveLabel = getString(R.string.general_action_continue)
        val negativeLabel = getString(R.string.general_action_cancel)

        // The dialog type set here is what onDialogAction and onDialogCancel match on to tell this
        // dialog apart from others.
        showConfirmationDialog(
            message,
            reasonsList,
            positiveLabel,
            negativeLabel,
            ConfirmationDialog.DialogType.SELECTION_OVERRIDE,
            null
        )
    }

    override fun onDialogAction(
        dialogId: ConfirmationDialog.DialogType,
        data: Bundle?
    ) {
        // Confirming the out-of-policy dialog lets the presenter proceed. Any other dialog type
        // goes to the base activity's handling.
        when (dialogId) {
            ConfirmationDialog.DialogType.SELECTION_OVERRIDE -> carDetailsPresenter.onProceedClicked()
            else -> super<BaseActivity2>.onDialogAction(dialogId, data)
        }
    }

    override fun onDialogCancel(
        dialogId: ConfirmationDialog.DialogType,
        data: Bundle?
    ) {
        // Cancelling the out-of-policy dialog only records an analytics action. Other dialog types
        // are ignored here.
        when (dialogId) {
            ConfirmationDialog.DialogType.SELECTION_OVERRIDE -> {
                getAnalyticsTracker().trackAction(StringDecoder.decode("332DF"), StringDecoder.decode("332Dw"))
            }

            else -> {}
        }
    }

    /**
     * Clears the container first, then adds one view per equipment item. Each view has its own
     * listener bound to that item, so a toggle reports exactly which equipment changed.
     */
    fun renderSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {

        binding.specialEquipmentContainer.removeAllViews()

        for (eq in specialEquipments) {
            val equipmentView = SpecialEquipmentView(this)
            equipmentView.setupDisplay(eq)
            equipmentView.setCheckListener(SpecialEquipmentListener(eq))
            binding.specialEquipmentContainer.addView(equipmentView)
        }
    }

    /**
     * Loads the vehicle image with a silhouette placeholder shown until the image arrives. The
     * category is written to both the header and summary labels.
     */
    fun showVehicle(vehicle: CarVehicleData) {
        binding.vehicleImage.let { image ->
            Glide.with(getBaseContext()).load(vehicle.imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.ic_cars_silhouette))
                .into(image)
        }
        TextViews.setOptionalText(binding.vehicleCategoryLabel, vehicle.category)
        TextViews.setOptionalText(binding.vehicleDescriptionLabel, vehicle.description)
        TextViews.setOptionalText(binding.summaryCategoryLabel, vehicle.category)

        binding.seatsLabel.text = getString(R.string.number_of_car_seats, vehicle.numPassenger)
        binding.transmissionLabel.text = vehicle.transmissionLabel

        // The suitcase and air conditioning rows are only ever made visible here, never hidden. A
        // zero count or an empty label leaves the row as the layout or an earlier call left it.
        if (vehicle.numLuggages != 0) {
            binding.suitcasesLabel.text = getString(R.string.number_of_suitcases, vehicle.numLuggages)
            binding.suitcasesRow.visibility = View.VISIBLE
        }

        if (!vehicle.airConditioningLabel.isNullOrEmpty()) {
            binding.airConditioningLabel.text = vehicle.airConditioningLabel
            binding.airConditioningRow.visibility = View.VISIBLE
        }
    }

    /**
     * Most vendor fields come from the pickup vendor. The dropoff vendor supplies only the dropoff
     * address and dropoff hours.
     */
    fun showVendors(
        pickupVendor: CarVendorData,
        dropoffVendor: CarVendorData
    ) {

        Glide.with(getBaseContext())
            .load(pickupVendor.logoUrl)
            .into(binding.vendorLogo)

        TextViews.setOptionalText(binding.vendorNameLabel, pickupVendor.name)
        TextViews.setOptionalText(binding.pickupAddressLabel, pickupVendor.address)
        // The pickup address is passed in so the formatter can build the dropoff address in
        // relation to it.
        TextViews.setOptionalText(
            binding.dropoffAddressLabel,
            CarVendorFormatter.formatDropoffAddress(dropoffVendor, getBaseContext(), pickupVendor.address)
        )

        TextViews.setOptionalText(binding.pickupDetailsLabel, CarVendorFormatter.formatDetails(pickupVendor, getBaseContext()))

        binding.pickupHoursLabel.text = formatOpeningHours(pickupVendor)
        binding.dropoffHoursLabel.text = formatOpeningHours(dropoffVendor)

        val termsAndConditionLink = pickupVendor.termsAndConditionsLink
        // The terms link appears only when the pickup vendor has a non-empty link. Tapping it
        // sends the link to the presenter rather than opening it here.
        if (!termsAndConditionLink.isNullOrEmpty()) {
            binding.termsLink.visibility = View.VISIBLE
            binding.termsLink.setOnClickListener {
                carDetailsPresenter.openExternalLink(termsAndConditionLink)
            }
        }
    }

    /**
     * Returns the 24-hour text when the vendor is open all day. Otherwise it returns the opening
     * and closing times inserted into a range string.
     */
    fun formatOpeningHours(vendor: CarVendorData): String {
        return if (vendor.open24Hours) {
            getString(R.string.open_24_hours)
        } else {
            getString(R.string.time_range_selection,
                vendor.openingTime, vendor.closingTime)
        }
    }


    /**
     * Each badge's visibility follows one flag of the reservation.
     */
    fun showReservation(reservation: CarReservationData) {
        Views.setVisible(
            binding.preferredBadge.label,
            reservation.dravavoPreferred
        )

        Views.setVisible(
            binding.negotiatedBadge.label,
            reservation.companyNegotiated
        )

        Views.setVisible(
            binding.loyaltyBadge.label,
            reservation.loyaltyRate
        )

        binding.reservationSummaryLabel.text = CarReservationFormatter.formatSummary(reservation, baseContext)
        binding.reservationDetailsLabel.text = CarReservationFormatter.formatDetails(reservation, baseContext)

        // The formatted total is shown both in the price section and in the footer next to the
        // book button.
        getDisplayPrice(reservation.totalPrice).apply {
            binding.totalPriceLabel.text = this
            binding.footerTotalPriceLabel.text = this
        }

        // The daily price row appears only when the value exists and formats to a non-empty
        // string. The same rule applies to the base price and to taxes and fees below.
        reservation.dailyPrice?.let {
            val dailyPrice = getDisplayPrice(it)
            if (dailyPrice.isNotEmpty()) {
                binding.dailyPriceLabel.text = getString(R.string.price_per_day, dailyPrice)
                binding.dailyPriceLabel.visibility = View.VISIBLE
            }
        }

        // showInclusions clears the container first, so calling this again lists them once.
        reservation.inclusions?.let { inclusions ->
            if (inclusions.isNotEmpty()) {
                binding.inclusionsContainer.visibility = View.VISIBLE
                showInclusions(inclusions)
            }
        }

        // The count is both the plural selector and the formatted number. For example, 3 picks the
        // plural form with 3 filled in.
        reservation.reservationDays?.let { days ->
            binding.daysCountLabel.text = resources.getQuantityString(R.plurals.number_of_days, days, days)
            binding.daysCountLabel.visibility = View.VISIBLE
        }

        reservation.basePrice?.let {
            val baseCost = getDisplayPrice(it)
            if (baseCost.isNotEmpty()) {
                binding.basePriceLabel.text = baseCost
                binding.basePriceRow.visibility = View.VISIBLE
            }
        }

        reservation.taxesAndFees?.let {
            val taxesFees = getDisplayPrice(it)
            if (taxesFees.isNotEmpty()) {
                binding.taxesLabel.text = taxesFees
                binding.taxesRow.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Non-compliance shows the icon, title and a list of reasons. A compliant offer hides all
     * three and leaves the list empty.
     */
    fun showCompliance(
        compliant: Boolean,
        complianceReasons: List<String>
    ) {

        binding.apply {

            Views.setAllVisible(
                !compliant,
                nonComplianceIcon,
                nonComplianceTitle,
                complianceReasonsContainer
            )

            // Cleared first, so showing the details again replaces the reasons instead of
            // stacking duplicates.
            complianceReasonsContainer.removeAllViews()
            if (!compliant) {
                for (complianceReason in complianceReasons) {
                    val reason = ComplianceReasonView(baseContext)
                    ComplianceReasonBinding.bind(reason).reasonLabel.text = complianceReason
                    complianceReasonsContainer.addView(reason)
                }
            }
        }
    }

    /**
     * Records the error in analytics under the car category and does not show anything on screen.
     * Callers that have no error code get the default code.
     */
    fun showMessage(
        errorMessage: String,
        errorCode: String = StringDecoder.decode("332DU")
    ) {
        val content = ErrorMessages.format(errorCode, errorMessage)
        getAnalyticsTracker().trackEvent(
            TripCategory.CAR,
            StringDecoder.decode("332Db"),
            content
        )
    }

    /**
     * Any toggle first hides the notice label, so a notice from an earlier toggle disappears. It
     * then reports the item and its new checked state to the presenter.
     */
    inner class SpecialEquipmentListener(val equipment: CarSpecialEquipment) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            binding.noticeLabel.visibility = View.GONE
            carDetailsPresenter.toggleSpecialEquipment(equipment, isChecked)
        }
    }

    /**
     * A retry only asks the presenter to track the page view again.
     */
    override fun onRetry() {
        carDetailsPresenter.trackPageView()
    }

    override fun openCheckout(cutoverUrl: String) {
        // Opens the checkout screen for a result with request code 200.
        startActivityForResult(
            CarGlobalCheckoutActivity.createIntent(
                this,
                cutoverUrl,
                true
            ), 200
        )
    }

    override fun getAnalyticsScreen(): Analytics.Screen {
        return Analytics.Screen.CAR_DETAILS
    }

    /**
     * Clears the container first, then inflates one row per inclusion. Each row is inflated
     * without attaching so that addView attaches it exactly once.
     */
    fun showInclusions(inclusions: List<String>) {
        binding.inclusionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)

        for (inclusion in inclusions) {
            val view = inflater.inflate(R.layout.item_car_inclusion, binding.inclusionsContainer, false)
            view.findViewById<TextView>(R.id.inclusionLabel)!!.text = inclusion

            binding.inclusionsContainer.addView(view)
        }
    }

    /**
     * The tracker is told about creation before the base class runs. The layout must be set before
     * setupListeners, because the binding needs the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_details)

        setupListeners()
    }

    private fun setupListeners() {
        binding.bookButton.setOnClickListener { carDetailsPresenter.onConfirmSelection() }
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    /**
     * After resuming, the presenter restores the special equipment selections so the screen
     * reflects its current state.
     */
    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
        carDetailsPresenter.restoreSpecialEquipments()
    }

    companion object IntentFactory {
        @JvmField
        val EXTRA_PICKUP_LOCATION: String = StringDecoder.decode("332Dq")

        @JvmField
        val EXTRA_PICKUP_DATE: String = StringDecoder.decode("332Dz")

        @JvmField
        val EXTRA_DROPOFF_DATE: String = StringDecoder.decode("332DA")

        /**
         * Builds the launch intent with the location and both dates. It uses the same extra keys
         * that providePresenter reads.
         */
        fun createIntent(
            context: Context,
            pickupLocation: String,
            pickupDate: LocalDate,
            dropoffDate: LocalDate
        ): Intent {
            return Intents.buildIntent(
                context,
                CarDetailsActivity::class.java,
                StringDecoder.decode("332Di"),
                pickupLocation
            ).apply {
                putExtra(StringDecoder.decode("332Dn"), pickupDate)
                putExtra(StringDecoder.decode("332D6"), dropoffDate)
            }
        }
    }
}
