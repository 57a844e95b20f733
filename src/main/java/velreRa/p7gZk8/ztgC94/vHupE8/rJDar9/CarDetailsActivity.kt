/*
 * Shows one car rental offer: the vehicle, the pickup and drop-off vendors, reservation pricing,
 * optional special equipment and any policy violations. A CarDetailsPresenter built from intent
 * extras pushes data in through the CarDetailsView methods. The activity sends user actions back
 * to it: the primary button, equipment toggles, the terms link and out-of-policy dialog choices.
 * The view binding and presenter are shared by every method, and the binding can only be used
 * after setContentView in onCreate. Optional rows are only ever switched to VISIBLE here, and only
 * when their value is present and non-empty.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.rJDar9

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getDisplayPrice

import com.travel.app.base.BasePresenterActivity
import velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8.CarVehicleData
import velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8.CarVendorData

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import org.joda.time.LocalDate

import protect.runtime.lifecycle.ActivityLifecycleHelper
import protect.strings.StringDecoder

import unnamed.ActivityCarDetailsBinding
import unnamed.ActivityIntents
import unnamed.AnalyticsPage.ScreenKind
import unnamed.AnalyticsParams
import unnamed.CarDetailsView
import unnamed.DateFormatter
import unnamed.DialogHelper.DialogId
import unnamed.DialogHelper.DialogListener
import unnamed.IntentLauncher
import unnamed.TrackingCategory
import unnamed.VendorFormatter
import unnamed.ViolationMessageBinding
import unnamed.bindRow
import unnamed.dailyText
import unnamed.setComplianceVisibility
import unnamed.setTextOrHide
import unnamed.totalText

class CarDetailsActivity : BasePresenterActivity(), CarDetailsView, DialogListener {
    /**
     * Filled in by the presenter framework through providePresenter, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @InjectPresenter lateinit var carDetailsPresenter: CarDetailsPresenter

    /**
     * Bound lazily to the view with id carDetailsContainer, so it only works once the layout from
     * onCreate is in place.
     */
    private val binding by viewBinding(ActivityCarDetailsBinding::bind, R.id.carDetailsContainer)

    override val screen get() = ScreenKind.CAR_DETAILS

    /**
     * Builds the presenter from three extras. A missing string extra falls back to a second
     * decoded default. A missing date extra, or one that is not a LocalDate, makes the cast throw.
     */
    @ProvidePresenter
    fun providePresenter() = CarDetailsPresenter(
        intent.getStringExtra(StringDecoder.decode("q6UK")) ?: StringDecoder.decode("q6Uw"),
        intent.getSerializableExtra(StringDecoder.decode("q6Ut")) as LocalDate,
        intent.getSerializableExtra(StringDecoder.decode("q6UQ")) as LocalDate)

    override fun setScreenTitle(title: String) { setTitle(title) }

    /**
     * Formats both dates into one range string and hands it to the inherited setDateRangeText.
     */
    override fun onDateChange(fromDate: LocalDate, toDate: LocalDate) {
        setDateRangeText(DateFormatter.formatRange(fromDate, toDate))
    }

    /**
     * Fills the screen in a fixed order: vehicle, vendors, reservation, then compliance.
     */
    override fun showDetails(carDetailsData: CarDetailsData) {
        showVehicle(carDetailsData.vehicle)
        showVendors(carDetailsData.pickupVendor, carDetailsData.dropoffVendor)
        showReservation(carDetailsData.reservation)
        showCompliance(carDetailsData.compliant, carDetailsData.complianceReasons)
    }

    fun showReservation(reservation: CarReservationData) {
        with(binding) {
            bindRow(agencyRow.root, reservation.agencyPreferred)
            bindRow(companyRow.root, reservation.companyNegotiated)
            bindRow(loyaltyRow.root, reservation.loyaltyRate)
            // The total and daily summary texts are built from the whole reservation and need a
            // Context to reach string resources.
            totalPriceText.text = reservation.totalText(baseContext)
            priceSummaryText.text = reservation.dailyText(baseContext)
            // The same formatted total is written to both the primary and the secondary price
            // views.
            val totalDisplay = getDisplayPrice(reservation.totalPrice)
            pricePrimaryText.text = totalDisplay
            priceSecondaryText.text = totalDisplay
            // A null daily price and one that formats to an empty string are both treated as
            // absent, so the per-day row stays as the layout left it.
            val dailyDisplay = reservation.dailyPrice?.let(::getDisplayPrice)
            if (dailyDisplay != null && dailyDisplay.length > 0) {
                pricePerDayText.text = getString(R.string.price_per_day, dailyDisplay)
                pricePerDayText.visibility = View.VISIBLE
            }
            val inc = reservation.inclusions
            if (inc != null && inc.isNotEmpty()) {
                inclusionsContainer.visibility = View.VISIBLE
                showInclusions(inc)
            }
            val days = reservation.reservationDays
            if (days != null) {
                // days serves as both the plural selector and the format argument. For example, 1
                // picks the singular form and 3 picks the plural form filled with "3".
                daysText.text = resources.getQuantityString(R.plurals.number_of_days, days, days)
                daysText.visibility = View.VISIBLE
            }
            val basePrice = reservation.basePrice?.let(::getDisplayPrice)
            if (basePrice != null && basePrice.length > 0) {
                basePriceText.text = basePrice
                basePriceRow.visibility = View.VISIBLE
            }
            val taxes = reservation.taxesAndFees?.let(::getDisplayPrice)
            if (taxes != null && taxes.length > 0) {
                taxesText.text = taxes
                taxesRow.visibility = View.VISIBLE
            }
        }
    }

    fun showVehicle(vehicle: CarVehicleData) {
        with(binding) {
            // The silhouette placeholder is shown while the vehicle image loads.
            Glide.with(baseContext).load(vehicle.imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.ic_cars_silhouette)).into(vehicleImage)
            vehicleCategoryText.setTextOrHide(vehicle.category)
            vehicleDescriptionText.setTextOrHide(vehicle.description)
            vehicleNameText.setTextOrHide(vehicle.category)
            seatsText.text = getString(R.string.number_of_car_seats, vehicle.numPassenger)
            transmissionText.text = vehicle.transmissionLabel
            val luggage = vehicle.numLuggages
            // A luggage count of 0 leaves the luggage row untouched. Any other value, including a
            // negative one, shows it.
            if (luggage != 0) {
                luggageText.text = getString(R.string.number_of_suitcases, luggage)
                luggageRow.visibility = View.VISIBLE
            }
            val ac = vehicle.airConditioningLabel
            if (ac != null && ac.isNotEmpty()) {
                airConditioningText.text = vehicle.airConditioningLabel
                airConditioningRow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the pickup vendor supplies the logo, the address and the terms link. The drop-off
     * vendor supplies only its own text and opening hours.
     */
    fun showVendors(pickupVendor: CarVendorData, dropoffVendor: CarVendorData) {
        with(binding) {
            Glide.with(baseContext).load(pickupVendor.logoUrl).into(vendorLogo)
            pickupVendorName.setTextOrHide(pickupVendor.name)
            pickupVendorAddress.setTextOrHide(pickupVendor.address)
            // The drop-off text is built from the drop-off vendor together with the pickup
            // address.
            dropoffVendorDetails.setTextOrHide(
                VendorFormatter.dropoffText(dropoffVendor, baseContext, pickupVendor.address))
            pickupVendorDetails.setTextOrHide(VendorFormatter.addressText(pickupVendor, baseContext))
            pickupHoursText.text = pickupVendor.openingHoursText()
            dropoffHoursText.text = dropoffVendor.openingHoursText()
            val tac = pickupVendor.termsAndConditionsLink
            // The terms link appears only for a non-empty URL. The click handler captures that URL
            // and passes it to the presenter's onMapClick.
            if (tac != null && tac.isNotEmpty()) {
                termsLink.visibility = View.VISIBLE
                termsLink.setOnClickListener { carDetailsPresenter.onMapClick(tac) }
            }
        }
    }

    fun showInclusions(inclusions: List<String>) {
        // The container is cleared first so repeated calls replace the inclusion rows instead of
        // adding more. Each row is inflated with attachToRoot false and then added explicitly.
        binding.inclusionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (label in inclusions) {
            val row = inflater.inflate(R.layout.item_car_inclusion, binding.inclusionsContainer, false)
            row.findViewById<TextView>(R.id.inclusionLabel).text = label
            binding.inclusionsContainer.addView(row)
        }
    }

    /**
     * An empty list hides the whole section. A non-empty list rebuilds the rows before showing it.
     */
    override fun showSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        if (specialEquipments.isNotEmpty()) {
            populateSpecialEquipment(specialEquipments)
            binding.specialEquipmentSection.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentSection.visibility = View.GONE
        }
    }

    /**
     * The container is cleared and rebuilt, and each equipment view gets its own listener holding
     * its item.
     */
    fun populateSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        binding.specialEquipmentContainer.removeAllViews()

        for (sEquip in specialEquipments) {
            val view = SpecialEquipmentView(this)
            view.setupDisplay(sEquip)
            view.setCheckedChangeListener(EquipmentCheckListener(sEquip))
            binding.specialEquipmentContainer.addView(view)
        }
    }

    /**
     * An inner class, so it can reach the activity's binding and presenter.
     */
    inner class EquipmentCheckListener(val specialEquipment: CarSpecialEquipment) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Any message set by showMessage is hidden as soon as an item is toggled, and then the
            // presenter receives the item with its new checked state.
            binding.messageText.visibility = View.GONE
            carDetailsPresenter.updateSpecialEquipment(specialEquipment, isChecked)
        }
    }

    override fun showPolicyViolations(reasons: List<String>) {
        val title = getString(R.string.out_of_policy)
        // The reasons are joined with a decoded separator and end with a decoded postfix. The
        // dialog id routes the user's choice to onDialogConfirmed or onDialogDismissed.
        val body = reasons.joinToString(separator = StringDecoder.decode("q6U2"), postfix = StringDecoder.decode("q6Um"))
        val positive = getString(R.string.general_action_continue)
        val negative = getString(R.string.general_action_cancel)
        showDialog(title, body, positive, negative, DialogId.OUT_OF_POLICY, null)
    }

    /**
     * When the booking is compliant, setComplianceVisibility receives false and no violation rows
     * are added. The container is cleared first, so repeated calls replace the rows.
     */
    fun showCompliance(compliant: Boolean, complianceReasons: List<String>) {
        with(binding) {
            setComplianceVisibility(!compliant, complianceTitle, complianceSubtitle, violationsContainer)
            violationsContainer.removeAllViews()
            if (!compliant) {
                for (reason in complianceReasons) {
                    // Each reason gets a new ViolationMessageView whose text is set through its
                    // view binding before it is added.
                    ViolationMessageView(baseContext).apply {
                        ViolationMessageBinding.bind(this).messageView.text = reason
                        violationsContainer.addView(this)
                    }
                }
            }
        }
    }

    override fun showMessage(message: String) {
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE
    }

    override fun openCheckout(cutoverUrl: String) {
        // Opens checkout for the given URL with the flag set to true and request code 200.
        startActivityForResult(CarGlobalCheckoutActivity.createIntent(this, cutoverUrl, true), 200)
    }

    override fun onBookingConfirmed() { carDetailsPresenter.onBookingConfirmed() }

    /**
     * Shows the generic error and reports it with the code the presenter supplied.
     */
    override fun onServiceError(errorCode: String) {
        val error = getString(R.string.general_service_error)
        showError(error)
        reportError(error, errorCode)
    }

    /**
     * A toast is used because the activity finishes right away. The report uses the default error
     * code.
     */
    override fun showLoadError() {
        val error = getString(R.string.general_service_error)
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        reportError(error)
        finish()
    }

    override fun openUrl(url: String) {
        // Launches the URL through IntentLauncher with an intent whose action string is decoded at
        // runtime.
        IntentLauncher.launch(this, Intent(StringDecoder.decode("q6U8"), Uri.parse(url)))
    }

    /**
     * Declared inside the activity so it can call getString. The 24-hour flag takes precedence
     * over the opening and closing times.
     */
    fun CarVendorData.openingHoursText() = when {
        isOpen24Hours -> getString(R.string.open_24_hours)
        else -> getString(R.string.time_range_selection, openingTime, closingTime)
    }

    /**
     * Dismissing the out-of-policy dialog only records a tracking action. Confirming it proceeds
     * with booking.
     */
    override fun onDialogDismissed(dialogId: DialogId, data: Bundle?) {
        when (dialogId) {
            DialogId.OUT_OF_POLICY -> tracker.trackAction(StringDecoder.decode("q6UH"), StringDecoder.decode("q6UJ"))
            else -> super.onDialogDismissed(dialogId, data)
        }
    }

    override fun onDialogConfirmed(dialogId: DialogId, data: Bundle?) {
        // Other dialogs do nothing on confirm. Only the out-of-policy dialog goes on to booking.
        when (dialogId) {
            DialogId.OUT_OF_POLICY -> carDetailsPresenter.onBookClicked()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle tracking runs before super.onCreate. setContentView must come before
        // bindClickListeners, because the binding needs the inflated layout.
        ActivityLifecycleHelper.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_details)
        bindClickListeners()
    }

    override fun onDestroy() { ActivityLifecycleHelper.trackDestroy(this); super.onDestroy() }
    override fun onPause() { ActivityLifecycleHelper.trackPause(this); super.onPause() }
    /**
     * The presenter hears about the resume only after super.onResume has finished.
     */
    override fun onResume() { ActivityLifecycleHelper.trackResume(this); super.onResume(); carDetailsPresenter.onScreenResumed() }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { carDetailsPresenter.onClickPrimary() }
    }

    /**
     * When no code is given, a decoded default error code is used. The error message and code are
     * sent as parameters of an ERROR event.
     */
    fun reportError(errorMessage: String, errorCode: String = StringDecoder.decode("q6UM")) {
        val parameters = AnalyticsParams.buildErrorParams(errorCode, errorMessage)
        tracker.trackEvent(TrackingCategory.ERROR, StringDecoder.decode("q6Uz"), parameters)
    }

    /**
     * JvmField exposes the extra keys as plain static fields to Java callers.
     */
    companion object {
        @JvmField
        val EXTRA_TAG: String = StringDecoder.decode("q6UP")

        @JvmField
        val EXTRA_ID: String = StringDecoder.decode("q6Ui")

        @JvmField
        val EXTRA_NAME: String = StringDecoder.decode("q6UC")

        fun createIntent(context: Context, pickupLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate): Intent =
            ActivityIntents.create(context, CarDetailsActivity::class.java, StringDecoder.decode("q6UUb"), pickupLocation).apply {
                putExtra(StringDecoder.decode("q6UUK"), pickupDate)
                putExtra(StringDecoder.decode("q6UUw"), dropoffDate)
            }
    }
}
