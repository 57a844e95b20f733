/*
 * Renders a car-rental search form and acts as the passive view for CarSearchPresenter. Clicks and
 * text edits are forwarded to the presenter, and the presenter answers through the CarSearchView
 * setters and open methods. Each open method starts a separate screen through a result launcher
 * held as a property. That launcher's callback unpacks the returned bundle and passes the values
 * back into the presenter, so every selection makes a round trip through the presenter before it
 * reaches the form. All binding accessors go through requireView, so they only work while the
 * fragment has a view.
 */
package com.travel.app.car.search

import android.graphics.Color
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.Place
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import moxy.presenter.InjectPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import renvoRix.j40Dc9.kbeXT6.cZK095.kGID70.BookingConfirmationActivity
import app.trips.model.TripEventType
import unnamed.AnalyticsKeys
import unnamed.BaseFragment
import unnamed.CarSearchBinding
import unnamed.CarSearchView
import unnamed.ClearIconVisibilityConsumer
import unnamed.NetworkUtils
import unnamed.PrimaryBinding
import unnamed.ResourceSpinnerAdapter
import unnamed.SecondaryBinding
import unnamed.applyPlaceholderStyle
import unnamed.applyValueStyle
import unnamed.getParcelableCompat
import unnamed.setViewsVisibility
import util.text.StringDecoder

/**
 * Holds no form state of its own; dates, times, places and options live in the presenter, and this
 * class only mirrors what the presenter pushes to it.
 */
class CarSearchFragment : BaseFragment(), CarSearchView {

    /**
     * Moxy fills this field; because it is lateinit, touching it before injection throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var searchPresenter: CarSearchPresenter

    /**
     * Created through FragmentBindingFactory, which binds to requireView(), so the first access
     * must come after the view exists.
     */
    private val binding: CarSearchBinding by viewBinding(FragmentBindingFactory())
    private val primaryBinding: PrimaryBinding get() = binding.primary
    private val secondaryBinding: SecondaryBinding get() = binding.secondary
    /**
     * The getter builds a fresh listener on every access; the listener ignores the dialog and
     * seconds and forwards only the hour and minute.
     */
    private val createPickupTimeListener: TimePickerDialog.OnTimeSetListener
        get() = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            searchPresenter.onPickupTimeSet(hourOfDay, minute)
        }
    private val createDropoffTimeListener: TimePickerDialog.OnTimeSetListener
        get() = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            searchPresenter.onDropoffTimeSet(hourOfDay, minute)
        }

    /**
     * Receives the place picked on the screen opened by openPickupLocationSearch and reports it as
     * the pickup place.
     */
    private val pickupLocationLauncher = registerForResult { args ->
        val place = args.getParcelableCompat(StringDecoder.decode("WxwWM"), Place::class.java)
        searchPresenter.onPickUpPlaceSelected(place)
    }

    /**
     * Serves openLocationSearch; whatever place comes back is always reported as the drop-off
     * place.
     */
    private val placeSelectionLauncher = registerForResult { args ->
        val place = args.getParcelableCompat(StringDecoder.decode("WxwWn"), Place::class.java)
        searchPresenter.onDropOffPlaceSelected(place)
    }

    /**
     * Both dates are force-cast, so a result that lacks either key fails here rather than reaching
     * the presenter with null.
     */
    private val calendarLauncher = registerForResult { args ->
        val pickupDate = args.getSerializable(StringDecoder.decode("WxwWs")) as LocalDate
        val dropoffDate = args.getSerializable(StringDecoder.decode("WxwWe")) as LocalDate
        searchPresenter.updateDates(pickupDate, dropoffDate)
    }

    /**
     * getParcelable is nullable, so the presenter can receive null options when the key is absent.
     */
    private val optionsLauncher = registerForResult { args ->
        val options = args.getParcelable<CarSearchOptions>(StringDecoder.decode("WxwWf"))
        searchPresenter.onSearchOptionsChanged(options)
    }

    /**
     * Only two strings are read from the loading screen's result, and the presenter's showError
     * receives them as they are.
     */
    private val loadingLauncher = registerForResult { args ->
        val pickUpPlace = args.getString(StringDecoder.decode("WxwWm"))
        val dropOffPlace = args.getString(StringDecoder.decode("WxwWI"))
        searchPresenter.showError(pickUpPlace, dropOffPlace)
    }

    override fun getLayoutId() = R.layout.fragment_car_search

    /**
     * The spinners are disabled, made transparent and given one fixed string each, so they serve
     * only as static pickup and drop-off labels.
     */
    override fun setupForm() {
        with(primaryBinding) {
            headerView.isVisible = true
            headerView.text = getString(R.string.car_rental_header)
            setViewsVisibility(View.GONE, dateRangeLabel, dateRangeHint)
            binding.searchButton.setOnClickListener { performSearch() }
            pickupLocationField.setOnClickListener { searchPresenter.showLocationPicker(true) }
            dropOffLocationField.setOnClickListener { searchPresenter.showLocationPicker(false) }
            calendarButton.setOnClickListener { searchPresenter.clearDropOffTime() }
            pickupDateField.setOnClickListener { searchPresenter.refreshTimes() }
            dropOffDateField.setOnClickListener { searchPresenter.refreshTimes() }
            pickupTimeField.setOnClickListener { searchPresenter.showPickUpTimePicker() }
            dropOffTimeField.setOnClickListener { searchPresenter.showDropOffTimePicker() }

            pickupSpinner.isEnabled = false
            pickupSpinner.setBackgroundColor(Color.TRANSPARENT)
            pickupSpinner.adapter = ResourceSpinnerAdapter(requireContext(), listOf(R.string.pickup))
            dropOffSpinner.isEnabled = false
            dropOffSpinner.setBackgroundColor(Color.TRANSPARENT)
            dropOffSpinner.adapter = ResourceSpinnerAdapter(requireContext(), listOf(R.string.dropoff))
            pickupLocationField.hint = getString(R.string.pick_up_location)
            dropOffLocationField.hint = getString(R.string.drop_off_location)
            // Each listener refreshes a clear icon and then calls updateSearchState. Any edit,
            // including text set through the setters below, therefore makes the presenter re-check
            // whether a search is possible.
            pickupLocationField.doAfterTextChanged {
                updateClearIcon(primaryBinding.pickupLocationClear, it)
            }
            dropOffLocationField.doAfterTextChanged {
                updateClearIcon(primaryBinding.dropOffLocationClear, it)
            }
            dropOffLocationField.doAfterTextChanged {
                updateClearIcon(primaryBinding.dropOffLocationClear, it)
            }
            pickupDateField.doAfterTextChanged {
                updateClearIcon(primaryBinding.pickupDateClear, it)
            }
            dropOffDateField.doAfterTextChanged {
                updateClearIcon(primaryBinding.dropOffDateClear, it)
            }
            // Time fields have no clear icon; passing null skips the icon step but still runs the
            // state update.
            pickupTimeField.doAfterTextChanged {
                updateClearIcon(null, it)
            }
            dropOffTimeField.doAfterTextChanged {
                updateClearIcon(null, it)
            }
        }

        // Here the field itself is handed over as the clear-icon view.
        secondaryBinding.costCenterField.doAfterTextChanged {
            updateClearIcon(secondaryBinding.costCenterField, it)
        }
    }

    override fun setupCostCenter() {
        with(secondaryBinding) {
            costCenterButton.isVisible = true
            costCenterField.text = getString(R.string.select_cost_center)
            costCenterButton.setOnClickListener { searchPresenter.showSearchOptions() }
        }
    }

    /**
     * Setting text fires the doAfterTextChanged listener from setupForm, so each setter call also
     * triggers updateSearchState.
     */
    override fun setPickupLocation(location: String) {
        primaryBinding.pickupLocationField.text = location
    }

    override fun setDropOffLocation(location: String) {
        primaryBinding.dropOffLocationField.text = location
    }

    /**
     * Uses a string resource instead of a place name, so the field shows the same-as-pickup label.
     */
    override fun setSameAsPickup() {
        primaryBinding.dropOffLocationField.setText(R.string.same_as_pickup)
    }

    override fun setPickupTime(timeSelection: String) {
        primaryBinding.pickupTimeField.text = timeSelection
    }

    override fun setDropOffTime(timeSelection: String) {
        primaryBinding.dropOffTimeField.text = timeSelection
    }

    /**
     * Switches the field to value styling; resetCostCenter restores the placeholder text and
     * style.
     */
    override fun setCostCenterText(selectedOptions: String) {
        with(secondaryBinding.costCenterField) {
            this.text = selectedOptions
            applyValueStyle(context, this)
        }
    }

    override fun resetCostCenter() {
        with(secondaryBinding.costCenterField) {
            this.text = getString(R.string.select_cost_center)
            applyPlaceholderStyle(context, this)
        }
    }

    /**
     * Records an analytics action, then shows the dialog on the host activity's fragment manager
     * under a fixed tag.
     */
    override fun showPickUpTimePicker(pickupTime: LocalTime) {
        tracker.trackAction(StringDecoder.decode("Wxwoy"), StringDecoder.decode("WxwoH"))
        val timePicker = createTimePicker(createPickupTimeListener, pickupTime)
        timePicker.title = getString(R.string.pickup_time)
        timePicker.show(hostActivity.supportFragmentManager, StringDecoder.decode("WxwoG"))
    }

    override fun showDropOffTimePicker(dropoffTime: LocalTime) {
        tracker.trackAction(StringDecoder.decode("WxwWP"), StringDecoder.decode("WxwWD"))
        val timePicker = createTimePicker(createDropoffTimeListener, dropoffTime)
        timePicker.title = getString(R.string.dropoff_time)
        timePicker.show(hostActivity.supportFragmentManager, StringDecoder.decode("WxwWE"))
    }

    /**
     * The loading screen's result comes back through loadingLauncher.
     */
    override fun openLoadingScreen(
        searchRequest: CarSearchRequest,
        pickupLocation: String,
        dropoffLocation: String,
        pickupDate: LocalDate,
        dropoffDate: LocalDate
    ) {
        loadingLauncher.launch(
            CarLoadingActivity.createIntent(
                requireContext(), searchRequest, pickupLocation, dropoffLocation, pickupDate, dropoffDate
            )
        )
    }

    /**
     * Hides the loading indicator for the dates and reveals the dates group label and hint, which
     * stay hidden until the first call.
     */
    override fun setDates(pickupDateDisplay: String, dropoffDateDisplay: String) {
        with(primaryBinding) {
            datesLoadingView.isVisible = false
            setViewsVisibility(View.VISIBLE, datesGroupLabel, datesGroupHint)
            pickupDateField.text = pickupDateDisplay
            dropOffDateField.text = dropoffDateDisplay
        }
    }

    override fun openPickupLocationSearch() {
        pickupLocationLauncher.launch(
            CarLocationSuggestionsActivity.createIntent(requireContext(), true)
        )
    }

    /**
     * Creates the suggestions intent with false, then adds the caller's flag as a separate extra.
     */
    override fun openLocationSearch(isPickupPlaceSelected: Boolean) {
        val intent = CarLocationSuggestionsActivity.createIntent(requireContext(), false)
        intent.putExtra(StringDecoder.decode("WxwW8"), isPickupPlaceSelected)
        placeSelectionLauncher.launch(intent)
    }

    override fun openCalendar(pickupDate: LocalDate?, dropoffDate: LocalDate?) {
        calendarLauncher.launch(
            CarCalendarActivity.createIntent(requireContext(), pickupDate, dropoffDate)
        )
    }

    override fun openSearchOptions(carSearchOptions: CarSearchOptions) {
        optionsLauncher.launch(
            CarSearchOptionsActivity.createIntent(requireContext(), carSearchOptions)
        )
    }

    override fun showProgress() {
        binding.progressView.isVisible = true
    }

    override fun hideProgress() {
        binding.progressView.isVisible = false
    }

    override fun showError(errorMessage: String) =
        showMessage(errorMessage)

    /**
     * Shared by showError, showNetworkError and showInvalidDateError; the banner stays visible
     * until hideError is called.
     */
    private fun showMessage(message: String) {
        with(primaryBinding.errorMessage) {
            setMessage(message)
            isVisible = true
        }
    }

    override fun hideError() {
        primaryBinding.errorMessage.isVisible = false
    }

    /**
     * Also logs an analytics error event carrying the shown message.
     */
    override fun showNetworkError() {
        val message = getString(R.string.general_msg_networkNotAvailable)
        showMessage(message)
        tracker.trackEvent(AnalyticsKeys.ERROR, StringDecoder.decode("WxwWc"), message)
    }

    override fun showInvalidDateError() {
        val message = getString(R.string.invalid_date_time_error)
        showMessage(message)
        tracker.trackEvent(AnalyticsKeys.ERROR, StringDecoder.decode("WxwWQ"), message)
    }

    override fun enableSearch() {
        binding.searchButton.isEnabled = true
    }

    override fun disableSearch() {
        binding.searchButton.isEnabled = false
    }

    /**
     * Started with startActivity, so no result returns to this fragment.
     */
    override fun openBookingConfirmation() {
        val intent = BookingConfirmationActivity.createIntentWithTrip(
            requireContext(), StringDecoder.decode("WxwWC"), TripEventType.CAR
        )
        startActivity(intent)
    }

    /**
     * Only the hour of the given time is used. With the 30-minute interval from setTimeInterval, a
     * time of 14:45 opens at 14:00, and the minutes can be chosen only as 00 or 30. The 12-hour or
     * 24-hour clock follows the device setting.
     */
    private fun createTimePicker(
        callback: TimePickerDialog.OnTimeSetListener,
        time: LocalTime
    ) = TimePickerDialog.newInstance(
        callback,
        time.hourOfDay,
        0,
        0,
        DateFormat.is24HourFormat(context)
    ).apply { setTimeInterval(1, 30) }

    /**
     * Only records an analytics action for the home button and returns the superclass result, so
     * navigation behaves as before.
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            tracker.trackAction(StringDecoder.decode("WxwoL"), StringDecoder.decode("Wxwor"))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Connectivity is checked here before the presenter is asked to search. Without a connection,
     * the network error is shown instead of sending a request.
     */
    private fun performSearch() {
        if (NetworkUtils.isConnected(requireContext())) {
            searchPresenter.search()
        } else {
            showNetworkError()
        }
    }

    /**
     * Public entry point that asks the presenter to track any pending error.
     */
    fun refreshResults() {
        searchPresenter.trackPendingError()
    }

    /**
     * A null view skips only the icon update; updateSearchState runs for every call.
     */
    private fun updateClearIcon(view: TextView?, s: CharSequence?) {
        view?.let { ClearIconVisibilityConsumer(it, 0).accept(s) }
        searchPresenter.updateSearchState()
    }

    /**
     * A named function type passed to the viewBinding delegate; it binds the fragment's root view.
     */
    private class FragmentBindingFactory : (Fragment) -> CarSearchBinding {
        override fun invoke(view: Fragment) = CarSearchBinding.bind(view.requireView())
    }

    companion object {
        @JvmField
        val TAG_DATE_PICKER: String = StringDecoder.decode("WxwW6")

        @JvmField
        val TAG_TIME_PICKER: String = StringDecoder.decode("WxwWZ")

        @JvmField
        val TAG_LOCATION_PICKER: String = StringDecoder.decode("WxwWh")

        @JvmField
        val TAG_OPTIONS: String = StringDecoder.decode("WxwW5")
    }
}
