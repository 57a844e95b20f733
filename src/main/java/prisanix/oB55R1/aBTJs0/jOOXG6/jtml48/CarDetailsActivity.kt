/*
 * Shows the details of one rental car offer and passes the user's choices back to a presenter. The
 * presenter is built from intent extras and calls the view methods here (showDetails,
 * showSpecialEquipment, showMessage, dialogs, errors) to fill a layout reached through a lazy view
 * binding. The binding can only be read after setContentView, so onCreate sets the layout before
 * it attaches the click listeners. Taps on the continue button, the vendor terms link and the
 * special equipment checkboxes go back to the presenter, which can then call startCheckout,
 * openUrl or showOutOfPolicyDialog on this view.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.jtml48

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getDisplayPrice

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import org.joda.time.LocalDate

import protect.strings.StringDecoder
import protect.hooks.activity.ActivityLifecycleHelper

import unnamed.ActivityCarDetailsBinding
import unnamed.ActivityLauncher
import unnamed.CarDetailsView
import unnamed.CarReservationFormatter
import unnamed.CarVendorFormatter
import unnamed.DateFormatter
import unnamed.DialogFactory
import unnamed.ImageRequestOptions
import unnamed.IntentFactory
import unnamed.StringFormatter
import unnamed.TrackingConstants
import unnamed.TrackingKeys
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates
import unnamed.ViewViolationMessageBinding
import unnamed.setTextOrGone
import unnamed.setViewsVisible
import unnamed.setVisible

import prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06.CarVehicleData
import prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06.CarVendorData
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

import androidx.core.app.ActivityCompat

class CarDetailsActivity : BaseActivity2(), CarDetailsView, DialogFactory.Listener {
    /**
     * One listener is created per equipment row and holds that row's equipment item, so the
     * presenter always learns which item was toggled.
     */
    inner class SpecialEquipmentCheckListener(val specialEquipment: CarSpecialEquipment) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Any shown message is hidden first, so a notice from an earlier selection does not
            // stay up after the user changes the selection.
            binding.messageText.visibility = View.GONE
            carDetailsPresenter.setSpecialEquipmentSelected(specialEquipment, isChecked)
        }
    }

    @InjectPresenter lateinit var carDetailsPresenter: CarDetailsPresenter

    /**
     * The binding is created on first access from the view with id carDetailsContainer.
     * requireViewById throws if that view is absent, so reading this before setContentView fails.
     */
    private val binding: ActivityCarDetailsBinding by ViewBindingDelegates.activityViewBinding(this, ViewBindingCallbacks.empty()) {
        ActivityCarDetailsBinding.bind(
            ActivityCompat.requireViewById(
                it,
                R.id.carDetailsContainer
            ))
    }

    override fun setScreenTitle(title: String) {
        setTitle(title)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is called before the base class in every callback here.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_details)
        bindClickListeners()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
        // The presenter is told about the resume only after the base class has finished resuming,
        // so any view updates it makes land on a resumed activity.
        carDetailsPresenter.onViewResumed()
    }

    private fun bindClickListeners() {
        binding.continueButton.setOnClickListener { onContinueClicked(this, it) }
    }

    override fun onRetry() {
        // A retry sends the presenter's car-view tracking call again instead of reloading the
        // screen.
        carDetailsPresenter.trackCarView()
    }

    override fun onDialogCancelled(dialogId: DialogFactory.DialogId, data: Bundle?) {
        when (dialogId) {
            // Cancelling the out-of-policy dialog makes the presenter request product creation.
            // Other dialog ids go to the base class handling.
            DialogFactory.DialogId.OUT_OF_POLICY -> carDetailsPresenter.requestCreateProduct()
            else -> super.onDialogCancelled(dialogId, data)
        }
    }

    override fun showError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        showErrorBanner(message)
        // The banner leaves the user on the screen, and the error code goes with the message into
        // analytics.
        reportError(message, errorCode)
    }

    override fun showLoadError() {
        val message = getString(R.string.general_service_error)
        // A load error leaves nothing to show, so the user gets a short toast, the error is
        // reported with the default code, and the activity closes.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        reportError(message)
        finish()
    }

    override fun startCheckout(cutoverUrl: String) {
        // Checkout starts for a result with request code 200, and the cutover URL is passed into
        // the checkout intent.
        startActivityForResult(
            CarGlobalCheckoutActivity.createIntent(this, cutoverUrl, true),
            200
        )
    }

    override fun onDialogClicked(dialogId: DialogFactory.DialogId, data: Bundle?) {
        when (dialogId) {
            // Clicking the out-of-policy dialog only records an analytics action. Clicks on other
            // dialogs are ignored.
            DialogFactory.DialogId.OUT_OF_POLICY -> analyticsTracker().trackAction(StringDecoder.decode("mKMMx"), StringDecoder.decode("mKMM2"))
            else   -> return
        }
    }

    override fun showSpecialEquipment(specialEquipments: List<CarSpecialEquipment>) {
        // An empty list hides the whole section. A non-empty list rebuilds the rows and then shows
        // the section.
        if (specialEquipments.isNotEmpty()) {
            showSpecialEquipmentList(specialEquipments)
            binding.specialEquipmentSection.visibility = View.VISIBLE
        } else {
            binding.specialEquipmentSection.visibility = View.GONE
        }
    }

    override fun showDetails(carDetailsData: CarDetailsData) {
        // Each part of the details has its own method: vehicle, vendors, reservation and
        // compliance, in that order.
        showVehicle(carDetailsData.vehicle)
        showVendors(carDetailsData.pickupVendor, carDetailsData.dropoffVendor)
        showReservation(carDetailsData.reservation)
        showCompliance(carDetailsData.compliant, carDetailsData.complianceReasons)
    }

    override fun showMessage(message: String) {
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE
    }

    override fun openUrl(url: String) {
        // The URL is parsed into the intent's data. The launch goes through startActivitySafely
        // rather than a direct startActivity call.
        ActivityLauncher.startActivitySafely(this, Intent(StringDecoder.decode("mKMMF"), Uri.parse(url)))
    }

    override fun onDatesChanged(pickupDate: LocalDate, dropoffDate: LocalDate) {
        setToolbarSubtitle(DateFormatter.formatDateRange(pickupDate, dropoffDate))
    }

    override fun getTrackingScreen(): TrackingConstants.Screen {
        return TrackingConstants.Screen.CAR_DETAILS
    }

    @ProvidePresenter
    fun providePresenter(): CarDetailsPresenter {
        // A missing product id falls back to a default value. The two dates are cast straight to
        // LocalDate, so a date extra that is missing or of another type throws while the presenter
        // is being built.
        val carVendorProductId = intent.getStringExtra(StringDecoder.decode("mKMMS")) ?: StringDecoder.decode("mKMMD")
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("mKMMu")) as LocalDate
        val dropoffDate = intent.getSerializableExtra(StringDecoder.decode("mKMMs")) as LocalDate
        return CarDetailsPresenter(carVendorProductId, pickupDate, dropoffDate)
    }

    @Suppress("SameParameterValue")
    fun reportError(errorMessage: String, errorCode: String = StringDecoder.decode("mKMMf")) {
        val extra = StringFormatter.combine(errorCode, errorMessage)
        analyticsTracker().trackError(TrackingKeys.SERVICE_ERROR, StringDecoder.decode("mKMMR"), extra)
    }

    override fun showOutOfPolicyDialog(reasons: List<String>) {
        val title = getString(R.string.out_of_policy)
        // Reasons are joined with a separator and a suffix. For example, two reasons A and B
        // become A, separator, B, suffix. An empty list leaves only the suffix.
        val body = reasons.joinToString(separator = StringDecoder.decode("mKMMq"), postfix = StringDecoder.decode("mKMMQ"))
        val positive = getString(R.string.general_action_continue)
        val negative = getString(R.string.general_action_cancel)
        showDialog(title, body, positive, negative, DialogFactory.DialogId.OUT_OF_POLICY, null)
    }

    fun showCompliance(compliant: Boolean, complianceReasons: List<String>) {
        // The label, the icon and the violations container always share one visibility: shown only
        // when the offer is not compliant.
        setViewsVisible(!compliant, binding.nonCompliantLabel, binding.nonCompliantIcon, binding.violationsContainer)

        // The container is cleared on every call, so repeated calls do not pile up messages. When
        // the offer is compliant, the reasons are ignored.
        binding.violationsContainer.removeAllViews()
        if (!compliant) {
            for (reason in complianceReasons) {
                val violationMessage = ViolationMessageView(baseContext)
                ViewViolationMessageBinding.bind(violationMessage).messageText.text = reason
                binding.violationsContainer.addView(violationMessage)
            }
        }
    }

    fun showReservation(reservation: CarReservationData) {
        // Each rate badge follows its own flag, so any mix of the three can show.
        binding.preferredRateBadge.badgeLayout.setVisible(reservation.preferredRate)
        binding.negotiatedRateBadge.badgeLayout.setVisible(reservation.companyNegotiated)
        binding.loyaltyRateBadge.badgeLayout.setVisible(reservation.loyaltyRate)

        binding.pickupDateText.text = CarReservationFormatter.formatPickup(reservation, baseContext)
        binding.dropoffDateText.text = CarReservationFormatter.formatDropoff(reservation, baseContext)

        // The total is formatted once and shown both in the summary and in the bottom bar.
        val totalPrice = getDisplayPrice(reservation.totalPrice)
        binding.totalPriceText.text = totalPrice
        binding.bottomTotalPriceText.text = totalPrice

        // A null daily price gives null, and orEmpty turns that into an empty string, so the row
        // stays as it was. This code only ever makes the optional rows visible and never hides
        // them.
        val perDayPrice = reservation.dailyPrice?.let { getDisplayPrice(it) }
        if (perDayPrice.orEmpty().isNotEmpty()) {
            binding.pricePerDayText.text = getString(R.string.price_per_day, perDayPrice)
            binding.pricePerDayText.visibility = View.VISIBLE
        }

        if (!reservation.inclusions.isNullOrEmpty()) {
            binding.inclusionsContainer.visibility = View.VISIBLE
            addInclusions(reservation.inclusions)
        }

        val reservationDays = reservation.reservationDays
        if (reservationDays != null) {
            // The plural form is picked from the count and the count is also the format argument.
            // In English, 1 gives the singular form and 3 gives the plural form with 3.
            binding.rentalDaysText.text = resources.getQuantityString(
                R.plurals.number_of_days,
                reservationDays,
                reservationDays)
            binding.rentalDaysText.visibility = View.VISIBLE
        }

        val priceBeforeTaxes = reservation.basePrice?.let { getDisplayPrice(it) }
        if (priceBeforeTaxes.orEmpty().isNotEmpty()) {
            binding.basePriceText.text = priceBeforeTaxes
            binding.basePriceRow.visibility = View.VISIBLE
        }

        val taxes = reservation.taxesAndFees?.let { getDisplayPrice(it) }
        if (taxes.orEmpty().isNotEmpty()) {
            binding.taxesText.text = taxes
            binding.taxesRow.visibility = View.VISIBLE
        }
    }

    fun addInclusions(inclusions: List<String>) {
        // The container is cleared first, so calling this again replaces the list instead of
        // adding to it.
        binding.inclusionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (inclusion in inclusions) {
            // Inflating with the container as parent but attachToRoot false applies the
            // container's layout params without attaching the view. The view is then added exactly
            // once by addView.
            val view = inflater.inflate(R.layout.item_car_inclusion, binding.inclusionsContainer, false)
            val inclusionLabel = view.findViewById<TextView>(R.id.inclusionLabel)
            inclusionLabel.text = inclusion
            binding.inclusionsContainer.addView(view)
        }
    }

    fun showVehicle(vehicle: CarVehicleData) {
        // The silhouette placeholder is shown while Glide loads the vehicle image.
        Glide.with(baseContext)
            .load(vehicle.imageUrl)
            .apply(ImageRequestOptions().placeholder(R.drawable.ic_cars_silhouette))
            .into(binding.vehicleImage)
        binding.vehicleCategoryText.setTextOrGone(vehicle.category)
        binding.vehicleDescriptionText.setTextOrGone(vehicle.description)
        // The category fills both the header and the detail text. setTextOrGone is applied to each
        // of them.
        binding.vehicleCategoryHeader.setTextOrGone(vehicle.category)
        binding.seatsText.text = getString(R.string.number_of_car_seats, vehicle.numPassenger)
        binding.transmissionText.text = vehicle.transmissionLabel
        val numSuitcases = vehicle.numSuitcases
        // A suitcase count of 0 leaves the suitcases row untouched instead of showing "0".
        if (numSuitcases != 0) {
            binding.suitcasesText.text = getString(R.string.number_of_suitcases, numSuitcases)
            binding.suitcasesRow.visibility = View.VISIBLE
        }
        if (vehicle.airConditioningLabel.orEmpty().isNotEmpty()) {
            binding.airConditioningText.text = vehicle.airConditioningLabel
            binding.airConditioningRow.visibility = View.VISIBLE
        }
    }

    fun showVendors(pickupVendor: CarVendorData, dropoffVendor: CarVendorData) {
        // Only the pickup vendor's logo and name are shown. The dropoff vendor adds only its
        // address and opening hours.
        Glide.with(baseContext).load(pickupVendor.logoUrl).into(binding.vendorLogo)
        binding.vendorNameText.setTextOrGone(pickupVendor.name)
        binding.pickupAddressText.setTextOrGone(pickupVendor.address)
        // The formatter receives the pickup address along with the dropoff vendor when it builds
        // the dropoff address text.
        binding.dropoffAddressText.setTextOrGone(CarVendorFormatter.formatDropoffAddress(dropoffVendor, baseContext, pickupVendor.address))
        binding.pickupLocationTypeText.setTextOrGone(CarVendorFormatter.formatLocationType(pickupVendor, baseContext))
        binding.pickupHoursText.text = formatHours(pickupVendor)
        binding.dropoffHoursText.text = formatHours(dropoffVendor)
        val termsLink = pickupVendor.termsAndConditionsLink
        // The terms link is shown and made clickable only when the pickup vendor has a non-empty
        // link. The click passes that URL to the presenter.
        if (!termsLink.isNullOrEmpty()) {
            binding.vendorTermsLink.visibility = View.VISIBLE
            binding.vendorTermsLink.setOnClickListener { onVendorLinkClicked(this, termsLink, it) }
        }
    }

    fun formatHours(vendor: CarVendorData): String {
        // The open24Hours flag takes priority over the opening and closing times. For example,
        // times 08:00 and 18:00 fill the two slots of time_range_selection.
        return if (vendor.open24Hours) {
            getString(R.string.open_24_hours)
        } else {
            getString(R.string.time_range_selection, vendor.openingTime, vendor.closingTime)
        }
    }

    fun showSpecialEquipmentList(specialEquipments: List<CarSpecialEquipment>) {
        // The rows are rebuilt from scratch. Each row gets a new listener bound to its own
        // equipment item.
        binding.specialEquipmentContainer.removeAllViews()
        for (specialEquipment in specialEquipments) {
            val specialEquipmentView = SpecialEquipmentView(this)
            specialEquipmentView.setupDisplay(specialEquipment)
            specialEquipmentView.setCheckedChangeListener(SpecialEquipmentCheckListener(specialEquipment))
            binding.specialEquipmentContainer.addView(specialEquipmentView)
        }
    }

    companion object {
        @JvmField
        val EXTRA_PICKUP_LOCATION = StringDecoder.decode("mKMMM")
        @JvmField
        val EXTRA_PICKUP_DATE = StringDecoder.decode("mKMMm")
        @JvmField
        val EXTRA_DROPOFF_DATE = StringDecoder.decode("mKMMK")

        fun createIntent(context: Context, pickupLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate): Intent {
            // The pickup location is passed to IntentFactory under its own key, and the two dates
            // are added as serializable extras.
            val intent = IntentFactory.create(context, CarDetailsActivity::class.java, StringDecoder.decode("mKMm9"), pickupLocation)
            intent.putExtra(StringDecoder.decode("mKMmS"), pickupDate)
            intent.putExtra(StringDecoder.decode("mKMmD"), dropoffDate)
            return intent
        }

        /**
         * The click handlers take the activity explicitly and forward straight to its presenter.
         */
        private fun onContinueClicked(activity: CarDetailsActivity, view: View) {
            activity.carDetailsPresenter.continueSelection()
        }

        private fun onVendorLinkClicked(activity: CarDetailsActivity, url: String, view: View) {
            activity.carDetailsPresenter.openLink(url)
        }
    }
}
