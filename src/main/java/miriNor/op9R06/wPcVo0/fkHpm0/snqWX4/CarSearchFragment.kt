/*
 * Runs the car-rental search screen as the passive view of a Moxy presenter: taps, text changes
 * and results from other screens are forwarded to CarSearchPresenter, and the presenter answers
 * through the CarSearchView methods to fill fields, toggle loading, enable the search button or
 * open other screens. Location search, calendar, search options and loading screens are started
 * through result launchers created with the fragment, and each launcher routes its returned Bundle
 * to one handler that unpacks it for the presenter. Every view access goes through the view
 * binding, so the display methods need the fragment's view to exist. Field updates loop back into
 * the presenter, because each watched field's text change ends in showAvailability.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.Place
import miriNor.op9R06.wPcVo0.bUUQP8.lI3bS7.BookingConfirmationActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import moxy.presenter.InjectPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import unnamed.BaseMvpFragment
import unnamed.BundleHelper
import unnamed.CarSearchBinding
import unnamed.CarSearchView
import unnamed.CostCenterBinding
import unnamed.IconStateUpdater
import unnamed.NetworkUtils
import unnamed.ResultLauncher
import unnamed.SearchBinding
import unnamed.SpinnerAdapter
import unnamed.TrackingEvent
import unnamed.ViewUtils
import util.strings.StringDecoder

/**
 * Holds no search state of its own: dates, times, places and options live in the presenter, and
 * this class only renders what it is told and reports user input.
 */
class CarSearchFragment : BaseMvpFragment(), CarSearchView {

    /**
     * The binding is bound to the fragment's view, so it and the two sub-bindings below must
     * only be read while that view exists, from setupViews onward.
     */
    private val carSearchBinding: CarSearchBinding by viewBinding(CarSearchBinding::bind)

    /**
     * Read from the current binding on each use, so after the view is recreated it points at the
     * new view's form.
     */
    private val searchBinding: SearchBinding get() = carSearchBinding.searchForm

    /**
     * Like searchBinding, re-read from the current binding on each access.
     */
    private val costCenterBinding: CostCenterBinding get() = carSearchBinding.costCenter

    /**
     * Created as field initializers, so each launcher exists from construction and is ready before
     * any open method below launches it. Each one routes the Bundle it gets back to exactly one
     * result handler in the Activity Result Handling region.
     */
    private val pickupLocationLauncher: ResultLauncher<Intent> =
        registerResultLauncher { bundle -> onPickupPlaceResult(bundle) }

    private val dropoffLocationLauncher: ResultLauncher<Intent> =
        registerResultLauncher { bundle -> onDropoffPlaceResult(bundle) }

    private val calendarLauncher: ResultLauncher<Intent> =
        registerResultLauncher { bundle -> onCalendarResult(bundle) }

    private val searchOptionsLauncher: ResultLauncher<Intent> =
        registerResultLauncher { bundle -> onSearchOptionsResult(bundle) }

    private val loadingLauncher: ResultLauncher<Intent> =
        registerResultLauncher { bundle -> onLoadingResult(bundle) }

    /**
     * Filled in by Moxy; being lateinit, any read before injection throws instead of seeing null.
     */
    @InjectPresenter
    lateinit var searchPresenter: CarSearchPresenter

    override val layout: Int get() = R.layout.fragment_car_search

    /**
     * Searching needs the network; when offline the network-unavailable error is shown instead of a
     * submit, so nothing is sent.
     */
    private fun performSearch() {
        if (NetworkUtils.isConnected(requireContext())) searchPresenter.submitSearch()
        else showNetworkUnavailable()
    }

    /**
     * The banner stays visible after this until hideErrorMessage sets it to GONE, so later
     * messages only replace the text.
     */
    private fun showErrorMessage(message: String) {
        searchBinding.errorBanner.apply {
            setMessage(message)
            visibility = View.VISIBLE
        }
    }

    private fun createPickupTimeListener() = TimePickerDialog.OnTimeSetListener { _, hours, minutes, _ ->
        searchPresenter.onPickupTimeSelected(hours, minutes)
    }

    private fun createDropoffTimeListener() = TimePickerDialog.OnTimeSetListener { _, hours, minutes, _ ->
        searchPresenter.onDropOffTimeSelected(hours, minutes)
    }

    /**
     * The picker opens on the given hour with minutes at zero, for example 14:45 opens at 14:00.
     * setTimeInterval lets hours move in steps of 1 and minutes in steps of the companion
     * constant, which is 30.
     */
    private fun createTimePicker(listener: TimePickerDialog.OnTimeSetListener, time: LocalTime) = TimePickerDialog.newInstance(
        listener,
        time.hourOfDay,
        0,
        0,
        DateFormat.is24HourFormat(context)
    ).also { it.setTimeInterval(1, PickupTimeTimeoutSeconds) }

    /**
     * Only records a page view through the presenter. It changes no fields.
     */
    fun onRefreshRequested() {
        searchPresenter.trackPageView()
    }

    // region View Interface

    override fun showNetworkUnavailable() {
        // The same localized message is both shown in the banner and sent as the tracked error's
        // detail.
        getString(R.string.general_msg_networkNotAvailable).also {
            showErrorMessage(it)
            tracker.trackEvent(TrackingEvent.ERROR, StringDecoder.decode("rE7E4"), it)
        }
    }

    override fun showPickupLocation(location: String) = searchBinding.pickupLocation.setText(location)

    override fun showInvalidDateTimeError() {
        getString(R.string.invalid_date_time_error).also {
            showErrorMessage(it)
            tracker.trackEvent(TrackingEvent.ERROR, StringDecoder.decode("rE7EK"), it)
        }
    }

    /**
     * The launched screen is told whether a pickup place already exists. Its result comes back
     * through onDropoffPlaceResult, not the pickup handler.
     */
    override fun openDropoffLocationSearch(isPickupPlaceSelected: Boolean) {
        val intent = CarLocationSuggestionsActivity.createIntent(requireContext(), false)
        intent.putExtra(StringDecoder.decode("rE7Eg"), isPickupPlaceSelected)
        dropoffLocationLauncher.launch(intent)
    }

    /**
     * Shares optionsText with showSelectedOptions, so each of them reapplies its own text style:
     * hint style here, default style there.
     */
    override fun showCostCenterPlaceholder() {
        val view = costCenterBinding.optionsText
        view.text = getString(R.string.select_cost_center)
        ViewUtils.applyHintTextStyle(view.context, view)
    }

    /**
     * Shown on the host activity's fragment manager; the chosen time reaches the presenter through
     * createDropoffTimeListener.
     */
    override fun showDropoffTimePicker(dropoffTime: LocalTime) {
        tracker.trackAction(StringDecoder.decode("rE7EC"), StringDecoder.decode("rE7Ez"))
        createTimePicker(createDropoffTimeListener(), dropoffTime).also {
            it.setTitle(getString(R.string.dropoff_time))
            it.show(hostActivity.supportFragmentManager, StringDecoder.decode("rE7r3"))
        }
    }

    override fun openPickupLocationSearch() {
        pickupLocationLauncher.launch(CarLocationSuggestionsActivity.createIntent(requireContext(), true))
    }

    override fun showDropoffTimeSelection(timeSelection: String) {
        searchBinding.dropoffTime.text = timeSelection
    }

    override fun setupViews() {
        val binding = searchBinding
        // Configures the shared search form for cars: it sets the header and hides the form's two
        // extra views.
        binding.headerTitle.visibility = View.VISIBLE
        binding.headerTitle.text = getString(R.string.car_rental_header)
        ViewUtils.setVisibility(View.GONE, binding.topExtraView, binding.bottomExtraView)

        carSearchBinding.searchButton.setOnClickListener(::onSearchButtonClick)

        // Clicking the pickup field asks the presenter for a location picker with true, and
        // clicking the dropoff field passes false.
        binding.pickupLocation.setOnClickListener(::onRoundTripChecked)
        binding.dropoffLocation.setOnClickListener(::onRoundTripUnchecked)

        binding.currentLocationButton.setOnClickListener(::onCurrentLocationClick)
        binding.pickupDate.setOnClickListener(::onPickupDateClick)
        binding.dropoffDate.setOnClickListener(::onDropoffDateClick)
        binding.pickupTime.setOnClickListener(::onPickupTimeClick)
        binding.dropoffTime.setOnClickListener(::onDropoffTimeClick)

        // Both spinners are disabled and transparent with a single entry, so they act as fixed
        // labels rather than choices.
        binding.pickupSpinner.run {
            isEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            adapter = SpinnerAdapter(
                requireContext(),
                listOf(R.string.pickup)
            )
        }
        binding.dropoffSpinner.run {
            isEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            adapter = SpinnerAdapter(
                requireContext(),
                listOf(R.string.dropoff)
            )
        }

        binding.pickupLocation.hint = getString(R.string.pick_up_location)
        binding.dropoffLocation.hint = getString(R.string.drop_off_location)

        // Every watcher below ends in presenter.showAvailability, so text set by the presenter
        // (for example through showDates or showPickupLocation) triggers a fresh availability
        // check. The two time fields pass null and only re-check.
        binding.pickupLocation.doAfterTextChanged { text ->
            validateAndUpdateIcon(binding.pickupLocationIcon, text)
        }
        binding.dropoffLocation.doAfterTextChanged { text ->
            validateAndUpdateIcon(binding.dropoffLocationIcon, text)
        }
        binding.dropoffLocation.doAfterTextChanged { text ->
            validateAndUpdateIcon(binding.dropoffLocationIcon, text)
        }

        binding.pickupDate.doAfterTextChanged { text ->
            validateAndUpdateIcon(binding.pickupDateIcon, text)
        }
        binding.dropoffDate.doAfterTextChanged { text ->
            validateAndUpdateIcon(binding.dropoffDateIcon, text)
        }
        binding.pickupTime.doAfterTextChanged { text ->
            validateAndUpdateIcon(null, text)
        }

        binding.dropoffTime.doAfterTextChanged { text ->
            validateAndUpdateIcon(null, text)
        }
        costCenterBinding.optionsText.doAfterTextChanged { text ->
            validateAndUpdateIcon(costCenterBinding.optionsText, text)
        }
    }

    /**
     * Started without a launcher, so no result comes back to this fragment from the confirmation
     * screen.
     */
    override fun openBookingConfirmation() {
        startActivity(
            BookingConfirmationActivity.createIntent(
                requireContext(),
                StringDecoder.decode("rE7rZ"),
                TripEventType.CAR
            )
        )
    }

    override fun openCalendar(pickupDate: LocalDate?, dropoffDate: LocalDate?) {
        calendarLauncher.launch(CarCalendarActivity.createIntent(requireContext(), pickupDate, dropoffDate))
    }

    /**
     * Besides showing the container, this resets the text to the placeholder and wires its click
     * to open search options.
     */
    override fun showCostCenter() {
        costCenterBinding.apply {
            costCenterContainer.visibility = View.VISIBLE
            optionsText.text = getString(R.string.select_cost_center)
            costCenterContainer.setOnClickListener(::onCostCenterClick)
        }
    }

    override fun showPickupTimeSelection(timeSelection: String) {
        searchBinding.pickupTime.text = timeSelection
    }

    override fun openSearchOptions(carSearchOptions: CarSearchOptions) {
        searchOptionsLauncher.launch(CarSearchOptionsActivity.createIntent(requireContext(), carSearchOptions))
    }

    override fun showLoading() {
        carSearchBinding.loadingIndicator.visibility = View.VISIBLE
    }

    override fun showSelectedOptions(selectedOptions: String) {
        val view = costCenterBinding.optionsText
        view.text = selectedOptions
        ViewUtils.applyDefaultTextStyle(view.context, view)
    }

    /**
     * Replaces the single placeholder with the two date containers. Setting both texts fires their
     * watchers, so the pickupDate and dropoffDate companion views are refreshed and availability
     * is re-checked twice.
     */
    override fun showDates(pickupDateDisplay: String, dropoffDateDisplay: String) {
        val binding = searchBinding
        binding.datePlaceholder.visibility = View.GONE
        ViewUtils.setVisibility(View.VISIBLE, binding.pickupDateContainer, binding.dropoffDateContainer)
        binding.pickupDate.text = pickupDateDisplay
        binding.dropoffDate.text = dropoffDateDisplay
    }

    /**
     * Same flow as the dropoff picker, but the listener reports to onPickupTimeSelected.
     */
    override fun showPickupTimePicker(pickupTime: LocalTime) {
        tracker.trackAction(StringDecoder.decode("rE7rY"), StringDecoder.decode("rE7rA"))
        createTimePicker(createPickupTimeListener(), pickupTime).also {
            it.setTitle(getString(R.string.pickup_time))
            it.show(hostActivity.supportFragmentManager, StringDecoder.decode("rE7ra"))
        }
    }

    override fun enableSearchButton() {
        carSearchBinding.searchButton.isEnabled = true
    }

    override fun showDropoffLocation(location: String) {
        searchBinding.dropoffLocation.setText(location)
    }

    override fun disableSearchButton() {
        carSearchBinding.searchButton.isEnabled = false
    }

    override fun hideLoading() {
        carSearchBinding.loadingIndicator.visibility = View.GONE
    }

    /**
     * The loading screen gets the built request plus display values. Its result returns to
     * onLoadingResult.
     */
    override fun openCarLoading(
        searchRequest: CarSearchRequest,
        pickupLocation: String,
        dropoffLocation: String,
        pickupDate: LocalDate,
        dropoffDate: LocalDate
    ) {
        loadingLauncher.launch(
            CarLoadingActivity.createIntent(
                requireContext(),
                searchRequest,
                pickupLocation,
                dropoffLocation,
                pickupDate,
                dropoffDate
            )
        )
    }

    override fun hideErrorMessage() {
        searchBinding.errorBanner.visibility = View.GONE
    }

    override fun showError(errorMessage: String) = showErrorMessage(errorMessage)

    /**
     * Uses the string resource overload of setText; the dropoff watcher then fires as for any
     * other text.
     */
    override fun showSameAsPickup() {
        searchBinding.dropoffLocation.setText(R.string.same_as_pickup)
    }

    // endregion

    // region Activity Result Handling

    private fun onPickupPlaceResult(bundle: Bundle) {
        searchPresenter.onPickupPlaceSelected(
            BundleHelper.getParcelable(bundle, StringDecoder.decode("rE7Ej"), Place::class.java)
        )
    }

    private fun onDropoffPlaceResult(bundle: Bundle) {
        searchPresenter.onDropOffPlaceSelected(
            BundleHelper.getParcelable(bundle, StringDecoder.decode("rE7ES"), Place::class.java)
        )
    }

    /**
     * Both dates must be present as LocalDate. A missing entry makes the non-null cast throw
     * rather than pass null on.
     */
    private fun onCalendarResult(bundle: Bundle) {
        val pickupDate = bundle.getSerializable(StringDecoder.decode("rE7Eo")) as LocalDate
        val dropoffDate = bundle.getSerializable(StringDecoder.decode("rE7Es")) as LocalDate
        searchPresenter.onDatesChanged(
            pickupDate,
            dropoffDate
        )
    }

    private fun onSearchOptionsResult(bundle: Bundle) {
        // Hands over whatever Parcelable sits under the key, with no type check here.
        searchPresenter.setSearchOptions(bundle.getParcelable(StringDecoder.decode("rE7Ev")))
    }

    /**
     * getString may return null for either key, and those values reach the presenter unchanged,
     * which turns them into an error message.
     */
    private fun onLoadingResult(bundle: Bundle) {
        val pickupLocation = bundle.getString(StringDecoder.decode("rE7ET"))
        val dropoffLocation = bundle.getString(StringDecoder.decode("rE7EH"))
        searchPresenter.showError(pickupLocation, dropoffLocation)
    }

    // endregion

    // region OnClickListeners

    private fun onSearchButtonClick(view: View) = performSearch()

    private fun onPickupDateClick(view: View) = searchPresenter.showSelectedTimes()

    private fun onDropoffDateClick(view: View) = searchPresenter.showSelectedTimes()

    /**
     * Pickup and dropoff time taps use different presenter calls: the pickup one asks for its
     * default time.
     */
    private fun onPickupTimeClick(view: View) = searchPresenter.showPickupTimeDefault()

    private fun onDropoffTimeClick(view: View) = searchPresenter.showDropOffTime()

    private fun onRoundTripChecked(view: View) = searchPresenter.showLocationPicker(true)

    private fun onRoundTripUnchecked(view: View) = searchPresenter.showLocationPicker(false)

    /**
     * The icon view is optional: time fields pass null and skip the refresh step, while the
     * re-check always runs.
     */
    private fun validateAndUpdateIcon(iconView: TextView?, text: CharSequence?) {
        // Refresh the field's companion view from the entered text, then re-check the form
        if (iconView != null) {
            IconStateUpdater(iconView, 0).accept(text)
        }
        searchPresenter.showAvailability()
    }

    private fun onCostCenterClick(view: View) = searchPresenter.showSearchOptions()

    /**
     * The current-location button clears the times through the presenter. It does not set a
     * location here.
     */
    private fun onCurrentLocationClick(view: View) = searchPresenter.clearTimes()

    private fun onSearchIconClick(view: View) = performSearch()

    private fun onLongClickReset(view: View) = searchPresenter.resetView().let { true }

    // endregion

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Track taps on the home/up button
            tracker.trackAction(
                StringDecoder.decode("rE7r9"),
                StringDecoder.decode("rE7rw")
            )
        }
        // Always defers to the superclass after tracking, so the home tap keeps its default
        // handling and this method returns the superclass's result.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Passed to setTimeInterval as the minute step of both time pickers.
         */
        private const val PickupTimeTimeoutSeconds = 30

        @JvmField
        val ARG_KEY_PRIMARY: String = StringDecoder.decode("rE7E2")

        @JvmField
        val ARG_KEY_SECONDARY: String = StringDecoder.decode("rE7Ey")

        @JvmField
        val ARG_KEY_TERTIARY: String = StringDecoder.decode("rE7EJ")

        @JvmField
        val ARG_KEY_QUATERNARY: String = StringDecoder.decode("rE7EP")
    }
}
