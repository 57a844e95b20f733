/*
 * Runs a car rental search form as the passive view of CarSearchPresenter: clicks and text edits
 * go to the presenter, and the presenter calls back through the CarSearchView overrides to fill
 * fields, show loading and errors, and open other screens. Places, dates, search options and the
 * loading screen's error come from launched activities. Their result bundles return through the
 * launcher fields and go straight to the presenter. Each watched text change ends in
 * updateContinueButton, so the presenter re-checks the continue action after every edit. Views are
 * reached only through the view binding, so these methods work only while the fragment's view
 * exists.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import moxy.presenter.InjectPresenter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.VisibleForTesting

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.Place
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import com.dravavo.common.model.TripEventType
import travelapp.ui.screens.booking.BookingConfirmationActivity

import org.joda.time.LocalDate
import org.joda.time.LocalTime

import util.text.StringDecoder

import unnamed.BaseFragment
import unnamed.CarSearchBinding
import unnamed.CarSearchView
import unnamed.ConnectivityCheck
import unnamed.IconSpinnerAdapter
import unnamed.TextIconUpdater
import unnamed.TripCategory
import com.dravavo.app.util.ViewUtils
import unnamed.getParcelableProperty

@Suppress("TooManyFunctions")
class CarSearchFragment : BaseFragment(), CarSearchView {

    /**
     * Built by applying CarSearchBinding::bind to the fragment's view, so the layout from
     * getLayoutId must contain the views this binding expects.
     */
    private val binding by viewBinding(CarSearchBinding::bind)

    /**
     * Resolved from the current binding on each use, so it must not be read before the view exists; the view
     * binding delegate underneath is tied to the view lifecycle.
     */
    private val pickupBinding get() = binding.searchFields

    /**
     * A getter like pickupBinding, so it follows the same lifecycle rule; it resolves the cost
     * center section that the options and cost center methods below write to.
     */
    private val dropoffBinding get() = binding.costCenterField

    /**
     * Answers openPickupSuggestions; the chosen Place is read from the result under the same key
     * the drop-off launcher uses and is routed as the pick-up place.
     */
    private val pickupSuggestionsLauncher = registerCallback {
        searchPresenter.onPickUpPlaceSelected(it.getParcelableProperty(StringDecoder.decode("33VDn"), Place::class.java))
    }
    /**
     * Answers openPickupLocationPicker, so a place chosen there is routed to
     * onDropOffPlaceSelected, not to the pick-up handler.
     */
    private val locationSuggestionsLauncher = registerCallback {
        searchPresenter.onDropOffPlaceSelected(it.getParcelableProperty(StringDecoder.decode("33VDn"), Place::class.java))
    }
    private val calendarLauncher = registerCallback {
        // Both casts are to non-null LocalDate, so a result bundle missing either date, or holding
        // another type, throws here instead of reaching onDatesChanged.
        val pickupDate = it.getSerializable(StringDecoder.decode("33VgU")) as LocalDate
        val dropOffDate = it.getSerializable(StringDecoder.decode("33Vg2")) as LocalDate
        searchPresenter.onDatesChanged(pickupDate, dropOffDate)
    }
    private val optionsLauncher = registerCallback {
        // The options come back nullable from getParcelable and are passed on as they are; the
        // presenter decides what a missing value means.
        val carSearchOptions = it.getParcelable<CarSearchOptions>(StringDecoder.decode("33VW"))
        searchPresenter.setCostCenterOptions(carSearchOptions)
    }
    private val loadingLauncher = registerCallback {
        // The loading screen gives back the code and the message of the search's error.
        val errorCode = it.getString(StringDecoder.decode("33V3y"))
        val errorMessage = it.getString(StringDecoder.decode("33V3w"))
        searchPresenter.onSearchError(errorCode, errorMessage)
    }

    /**
     * Wires every input to the presenter, but the field names do not match their actions: the swap
     * icon clears the dates, the pick-up time field loads cost centers and the drop-off time field
     * opens the search options.
     */
    override fun setUpViews() {
        with(pickupBinding) {
            bookingTitleTv.visibility = View.VISIBLE
            bookingTitleTv.text = getString(R.string.car_rental_header)
            // Hides the extra field and extra option containers, which this car form does not use.
            ViewUtils.setVisibility(View.GONE, extraFieldsContainer, extraOptionsContainer)
            binding.continueLabel.setOnClickListener { onSearchClicked() }
            pickUpEtv.setOnClickListener { searchPresenter.showPickerForField(true) }
            dropOffEtv.setOnClickListener { searchPresenter.showPickerForField(false) }
            swapIv.setOnClickListener { searchPresenter.clearDates() }
            pickUpDateEtv.setOnClickListener { searchPresenter.updateDateFields() }
            dropoffDateEtv.setOnClickListener { searchPresenter.updateDateFields() }
            pickUpTimeEtv.setOnClickListener { searchPresenter.loadCostCenters() }
            dropoffTimeEtv.setOnClickListener { searchPresenter.showCarSearchOptions() }

            // Both spinners are disabled, have transparent backgrounds and hold a single entry
            // each, so they act as fixed labels and cannot be changed by the user.
            pickupSpinner.isEnabled = false
            pickupSpinner.setBackgroundColor(Color.TRANSPARENT)
            pickupSpinner.adapter = IconSpinnerAdapter(requireContext(), listOf(R.string.pickup))
            dropoffSpinner.isEnabled = false
            dropoffSpinner.setBackgroundColor(Color.TRANSPARENT)
            dropoffSpinner.adapter = IconSpinnerAdapter(requireContext(), listOf(R.string.dropoff))
            pickUpEtv.hint = getString(R.string.pick_up_location)
            dropOffEtv.hint = getString(R.string.drop_off_location)

            // Every watcher below ignores the before and during callbacks and acts only once the
            // edit is complete. The first argument picks which view's icon is refreshed, and it is
            // often a separate label rather than the edited field.
            pickUpEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateTextAndIcon(pickupPlaceTv, editable)
                }
            })
            dropOffEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateTextAndIcon(dropoffPlaceTv, editable)
                }
            })
            dropOffEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateTextAndIcon(dropoffPlaceTv, editable)
                }
            })
            pickUpDateEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateTextAndIcon(pickupDateTv, editable)
                }
            })
            dropoffDateEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateTextAndIcon(dropoffDateTv, editable)
                }
            })
            pickUpTimeEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The time fields pass null, so they refresh no icon but still make the
                    // presenter re-check the continue button.
                    updateTextAndIcon(null, editable)
                }
            })
            dropoffTimeEtv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateTextAndIcon(null, editable)
                }
            })

            dropoffBinding.selectCostcenterEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // no -op
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // no -op
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Unlike the other watchers, the cost center field refreshes its own icon.
                    updateTextAndIcon(dropoffBinding.selectCostcenterEt, editable)
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home or up item is tracked. Every item, tracked or not, still goes to
        // the superclass, whose result decides whether the selection counts as handled.
        if (item.itemId == android.R.id.home) {
            analyticsTracker.trackAction(StringDecoder.decode("33Vhc"), StringDecoder.decode("33Vhd"))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNetworkError() {
        val message = this.getString(R.string.general_msg_networkNotAvailable)
        showErrorMessage(message)
        // Logs the same localized message that the user sees as the label of an error event.
        analyticsTracker.trackEvent(TripCategory.ERROR, StringDecoder.decode("33Vg7"), message)
    }

    override fun setPickupLocation(location: String) {
        pickupBinding.pickUpEtv.setText(location)
    }

    override fun setDropoffLocation(location: String) {
        pickupBinding.dropOffEtv.setText(location)
    }

    override fun disablePickupField() {
        // Despite the name, this toggles the continue action, not a pick-up input;
        // enablePickupField below undoes it.
        binding.continueLabel.isEnabled = false
    }

    override fun enablePickupField() {
        binding.continueLabel.isEnabled = true
    }

    override fun setSameAsPickup() {
        pickupBinding.dropOffEtv.setText(R.string.same_as_pickup)
    }

    override fun setPickupTime(timeSelection: String) {
        pickupBinding.pickUpTimeEtv.setText(timeSelection)
    }

    override fun setDropoffTime(timeSelection: String) {
        pickupBinding.dropoffTimeEtv.setText(timeSelection)
    }

    /**
     * Either date may be null. The picked pair comes back through calendarLauncher.
     */
    override fun openCalendar(pickupDate: LocalDate?, dropoffDate: LocalDate?) {
        calendarLauncher.launch(
            CarCalendarActivity.buildIntent(
                requireContext(),
                pickupDate,
                dropoffDate,
            ),
        )
    }

    override fun showLoading() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressView.visibility = View.GONE
    }

    override fun showError(errorMessage: String) {
        showErrorMessage(errorMessage)
    }

    /**
     * Connectivity is checked on the device before anything is submitted. When there is no
     * network, the presenter is told instead and submitSearch is skipped.
     */
    @VisibleForTesting
    fun onSearchClicked() {
        if (ConnectivityCheck.isConnected(requireContext())) {
            searchPresenter.submitSearch()
        } else {
            searchPresenter.onNetworkUnavailable()
        }
    }

    override fun openPickupSuggestions() {
        // The true flag marks this as the pick-up request, and its result comes back through
        // pickupSuggestionsLauncher.
        pickupSuggestionsLauncher.launch(
            CarLocationSuggestionsActivity.createIntent(
                requireContext(),
                true,
            ),
        )
    }

    override fun openPickupLocationPicker(isPickupPlaceSelected: Boolean) {
        // The same suggestions screen is opened with false and an extra carrying the current
        // pick-up selection. Its result comes back through locationSuggestionsLauncher.
        val intent = CarLocationSuggestionsActivity.createIntent(
            requireContext(),
            false,
        ).apply {
            putExtra(StringDecoder.decode("33VgT"), isPickupPlaceSelected)
        }
        locationSuggestionsLauncher.launch(intent)
    }

    override fun openLoadingScreen(searchRequest: CarSearchRequest, pickupLocation: String, dropoffLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate) {
        // The loading screen runs the request. An error it reports comes back through
        // loadingLauncher into onSearchError.
        loadingLauncher.launch(
            CarLoadingActivity.buildIntent(
                requireContext(),
                searchRequest,
                pickupLocation,
                dropoffLocation,
                pickupDate,
                dropoffDate,
            ),
        )
    }

    override fun openBookingConfirmation() {
        // Started without a result launcher, so nothing from the confirmation screen returns to
        // this fragment.
        startActivity(BookingConfirmationActivity.createIntent(requireContext(), StringDecoder.decode("33VhX"), TripEventType.CAR))
    }

    override fun openSearchOptions(carSearchOptions: CarSearchOptions) {
        optionsLauncher.launch(
            CarSearchOptionsActivity.createIntent(
                requireContext(),
                carSearchOptions,
            ),
        )
    }

    override fun showSelectedOptions(selectedOptions: String) {
        // A single-element array, spread into ViewUtils.setCompoundIcon as its vararg of fields to
        // decorate.
        val etvArray = arrayOf(
            dropoffBinding.selectCostcenterEt,
        )
        etvArray[0].setText(selectedOptions)
        ViewUtils.setCompoundIcon(etvArray[0].context, *etvArray)
    }

    override fun showCostCenterSelector() {
        with(dropoffBinding) {
            selectCostcenterLabel.visibility = View.VISIBLE
            selectCostcenterEt.setText(getString(R.string.select_cost_center))
            // Tapping the cost center label asks the presenter to close, not to pick a cost
            // center.
            selectCostcenterLabel.setOnClickListener { searchPresenter.onCloseRequested() }
        }
    }

    override fun showCostCenterPlaceholder() {
        // Resets the field to the select-cost-center text, as showCostCenterSelector does, but
        // applies the hint icon style instead of the selected one.
        val etvArray = arrayOf(
            dropoffBinding.selectCostcenterEt,
        )
        etvArray[0].setText(getString(R.string.select_cost_center))
        ViewUtils.setCompoundIconHint(etvArray[0].context, *etvArray)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_car_search
    }

    /**
     * Shared by showError, showNetworkError and showInvalidDateError. The message stays visible
     * until hideError sets the view back to GONE.
     */
    private fun showErrorMessage(message: String) {
        with(pickupBinding.searchPlaceErrorMessage) {
            setMessage(message)
            visibility = View.VISIBLE
        }
    }

    override fun showDates(pickupDateDisplay: String, dropoffDateDisplay: String) {
        with(pickupBinding) {
            // Once dates are known, the properties section is swapped for the booking details and
            // vehicle type sections before the date texts are filled in.
            propertiesContainer.visibility = View.GONE
            ViewUtils.setVisibility(View.VISIBLE, bookingDetailsContainer, vehicleTypeContainer)
            pickUpDateEtv.setText(pickupDateDisplay)
            dropoffDateEtv.setText(dropoffDateDisplay)
        }
    }

    override fun showInvalidDateError() {
        val message = this.getString(R.string.invalid_date_time_error)
        showErrorMessage(message)
        // Tracked like the network error, as an ERROR event with the displayed message.
        analyticsTracker.trackEvent(TripCategory.ERROR, StringDecoder.decode("33Vg5"), message)
    }

    override fun showDropoffTimePicker(dropoffTime: LocalTime) {
        // Logs the action first, then shows the dialog on the hosting activity's fragment manager
        // under its own tag. The pick-up picker below follows the same pattern.
        analyticsTracker.trackAction(StringDecoder.decode("33Vgu"), StringDecoder.decode("33Vgi"))
        val dialog = createTimePicker(createDropoffTimeListener(), dropoffTime)
        dialog.title = getString(R.string.dropoff_time)
        dialog.show(baseActivity.supportFragmentManager, StringDecoder.decode("33Vgn"))
    }

    override fun showPickupTimePicker(pickupTime: LocalTime) {
        analyticsTracker.trackAction(StringDecoder.decode("33VhK"), StringDecoder.decode("33VhL"))
        val dialog = createTimePicker(createPickupTimeListener(), pickupTime)
        dialog.title = getString(R.string.pickup_time)
        dialog.show(baseActivity.supportFragmentManager, StringDecoder.decode("33VhC"))
    }

    /**
     * Only the hour of the given time is kept, and minutes and seconds start at zero. The 1-hour
     * and 30-minute interval limits the minute choices to 0 or 30. For example, 14:45 opens at
     * 14:00 and lets the user pick 14:00 or 14:30. The clock uses 12 or 24 hours to match the
     * device setting.
     */
    private fun createTimePicker(listener: TimePickerDialog.OnTimeSetListener, time: LocalTime): TimePickerDialog {
        return TimePickerDialog.newInstance(
            listener,
            time.hourOfDay,
            0,
            0,
            DateFormat.is24HourFormat(context),
        ).apply {
            setTimeInterval(1, 30)
        }
    }

    /**
     * Public so the listener can be built outside the dialog. Only hour and minute are forwarded,
     * and the dialog's seconds are dropped.
     */
    fun createPickupTimeListener() = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
        searchPresenter.onPickUpTimeSelected(hourOfDay, minute)
    }

    fun createDropoffTimeListener() = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
        searchPresenter.onDropOffTimeSelected(hourOfDay, minute)
    }

    /**
     * Hands the presenter its pending-search tracking step; this fragment calls it nowhere itself.
     */
    fun refreshPresenter() {
        searchPresenter.trackPendingSearch()
    }

    @VisibleForTesting
    fun updateTextAndIcon(iconView: TextView?, editable: CharSequence?) {
        iconView?.let {
            TextIconUpdater(it, 0).accept(editable)
        }
        searchPresenter.updateContinueButton()
    }

    override fun hideError() {
        pickupBinding.searchPlaceErrorMessage.visibility = View.GONE
    }

    /**
     * The presenter.
     */
    @InjectPresenter
    lateinit var searchPresenter: CarSearchPresenter

    @Suppress("UnusedPrivateClass", "MagicNumber")
    companion object {
        /**
         * Each key is decoded once when the companion is initialised. The JvmField annotation
         * exposes it to Java as a plain static field, with no getter.
         */
        @JvmField
        val ARG_KEY_1: String = StringDecoder.decode("33Vgh")

        @JvmField
        val ARG_KEY_2: String = StringDecoder.decode("33VgQ")

        @JvmField
        val ARG_KEY_3: String = StringDecoder.decode("33Vgq")

        @JvmField
        val ARG_KEY_4: String = StringDecoder.decode("33Vgz")
    }
}
