/*
 * Runs the car rental search screen as the view for CarSearchPresenter. setupSearchForm wires
 * clicks and text watchers to presenter calls, and the presenter answers through the override
 * methods, which fill fields, switch the search button, show errors and progress, and open other
 * screens. Each screen that returns data is started through its own launcher. A matching restore
 * method unpacks the returned Bundle and passes its values back to the presenter. Every view
 * access goes through binding, so these methods work only while the fragment's view exists.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged

import app.trips.model.booking.TripEventType

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.Place
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener

import moxy.presenter.InjectPresenter

import org.joda.time.LocalDate
import org.joda.time.LocalTime

import text.codec.StringDecoder

import unnamed.BaseFragment
import prisanix.oB55R1.aBTJs0.jOOXG6.gef053.CarSearchView
import unnamed.IconVisibilityUpdater
import unnamed.JsonConverter
import unnamed.NetworkUtils
import unnamed.OptionsBinding
import unnamed.SearchBinding
import unnamed.SpinnerLabelAdapter
import unnamed.TrackingKeys
import unnamed.ViewUtils

import prisanix.oB55R1.aBTJs0.dL9f59.hzbO63.BookingConfirmationActivity

class CarSearchFragment : BaseFragment(), CarSearchView {
  /**
   * Built by CarSearchFragmentBindingFactory from the fragment's root view, so it can be read only
   * between view creation and view destruction.
   */
  internal val binding by viewBinding(CarSearchFragmentBindingFactory())
  @InjectPresenter
  lateinit var searchPresenter: CarSearchPresenter
  /**
   * Resolved from the current binding on each use, so only while the view exists, not at
   * construction time.
   */
  private val searchBinding: SearchBinding get() = provideSearchBinding()
  /**
   * Looked up on each use, like searchBinding, so it always points at the options section of the
   * current binding.
   */
  private val optionsBinding: OptionsBinding get() = provideOptionsBinding()
  /**
   * Each launcher passes the Bundle it gets back to one restore method. Both place launchers open
   * the same suggestions screen, so which launcher started it decides whether the result sets the
   * dropoff or the pickup place.
   */
  private val locationPickerLauncher = registerFragmentResult { restoreDropoffPlace(it) }
  private val placeSuggestionsLauncher = registerFragmentResult { restorePickupPlace(it) }
  private val calendarLauncher = registerFragmentResult { restoreDates(it) }
  private val optionsLauncher = registerFragmentResult { restoreSearchOptions(it) }
  private val loadingLauncher = registerFragmentResult { restoreLocations(it) }

  override val layoutResId: Int
    get() = R.layout.fragment_car_search

  /**
   * Hides the round-trip row and sets up the static labels before attaching any listeners. After
   * that, every later text change re-checks whether the search button may be enabled.
   */
  override fun setupSearchForm() {
    searchBinding.apply {
      headerView.visibility = View.VISIBLE
      headerView.text = getString(R.string.car_rental_header)
      ViewUtils.setVisibility(View.GONE, roundTripRow, roundTripDivider)

      binding.searchButton.setOnClickListener(::onSearchButtonClicked)
      pickupField.setOnClickListener(::onPickupDateModeClicked)
      dropoffField.setOnClickListener(::onDropoffDateModeClicked)
      roundTripToggle.setOnClickListener(::onRoundTripClicked)
      pickupDateField.setOnClickListener(::onPickupPlaceClicked)
      dropoffDateField.setOnClickListener(::onPickupClearClicked)
      pickupTimeField.setOnClickListener(::onDropoffClearClicked)
      dropoffTimeField.setOnClickListener(::onSwapClicked)

      // Disabled, with a transparent background and one entry, so the spinner shows a fixed label
      // instead of a choice.
      pickupSpinner.isEnabled = false
      pickupSpinner.setBackgroundColor(Color.TRANSPARENT)
      pickupSpinner.adapter = SpinnerLabelAdapter(requireContext(), listOf(R.string.pickup))
      dropoffSpinner.isEnabled = false
      dropoffSpinner.setBackgroundColor(Color.TRANSPARENT)
      dropoffSpinner.adapter = SpinnerLabelAdapter(requireContext(), listOf(R.string.dropoff))

      pickupField.setHint(getString(R.string.pick_up_location))
      dropoffField.setHint(getString(R.string.drop_off_location))

      // Each watcher refreshes its icon from the new text and then asks the presenter to
      // re-evaluate the search button.
      pickupField.doAfterTextChanged { updateFieldIcon(pickupIcon, it) }
      dropoffField.doAfterTextChanged { updateFieldIcon(dropoffIcon, it) }
      dropoffField.doAfterTextChanged { updateFieldIcon(dropoffIcon, it) }
      pickupDateField.doAfterTextChanged { updateFieldIcon(pickupDateIcon, it) }
      dropoffDateField.doAfterTextChanged { updateFieldIcon(dropoffDateIcon, it) }
      pickupTimeField.doAfterTextChanged { updateFieldIcon(null, it) }
      dropoffTimeField.doAfterTextChanged { updateFieldIcon(null, it) }

      // The cost center field serves as its own icon view
      optionsBinding.costCenterField.doAfterTextChanged { updateFieldIcon(optionsBinding.costCenterField, it) }
    }
  }

  override fun setPickupLocation(location: String) {
    searchBinding.pickupField.text = location
  }

  override fun setDropoffLocation(location: String) {
    searchBinding.dropoffField.text = location
  }

  @Deprecated("Deprecated in Java")
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the Up/home item is tracked. Every item still goes to super, so default handling such
    // as navigating up is kept.
    if (item.itemId == android.R.id.home) {
      tracker.trackClicked(StringDecoder.decode("mKfKX"), StringDecoder.decode("mKfKn"))
    }
    return super.onOptionsItemSelected(item)
  }

  override fun enableSearchButton() {
    binding.searchButton.isEnabled = true
  }

  override fun disableSearchButton() {
    binding.searchButton.isEnabled = false
  }

  /**
   * A null iconView skips the icon update, but the presenter is still asked to refresh the search
   * button. This covers the time fields, which have no icon.
   */
  fun updateFieldIcon(iconView: TextView?, text: CharSequence?) {
    iconView?.also { IconVisibilityUpdater(it, 0).accept(text) }
    searchPresenter.updateSearchButton()
  }

  /**
   * The first call replaces the placeholder label with the dates row. Later calls only overwrite
   * the two texts.
   */
  override fun setDates(pickupDateDisplay: String, dropoffDateDisplay: String) {
    searchBinding.apply {
      placeholderLabel.visibility = View.GONE
      ViewUtils.setVisibility(View.VISIBLE, datesRow, datesDivider)
      pickupDateField.text = pickupDateDisplay
      dropoffDateField.text = dropoffDateDisplay
    }
  }

  override fun setPickupTime(timeSelection: String) {
    searchBinding.pickupTimeField.text = timeSelection
  }

  override fun setDropoffTime(timeSelection: String) {
    searchBinding.dropoffTimeField.text = timeSelection
  }

  override fun openPlaceSuggestions(isPickupPlaceSelected: Boolean) {
    val factory = CarLocationSuggestionsActivity.Companion
    // The boolean extra tells the suggestions screen which place is being chosen. Its result comes
    // back through placeSuggestionsLauncher to restorePickupPlace.
    val intent = factory.createIntent(requireContext(), false).apply {
      putExtra(StringDecoder.decode("mKfKD"), isPickupPlaceSelected)
    }
    placeSuggestionsLauncher.launch(intent)
  }

  override fun showErrorMessage(errorMessage: String) {
    showError(errorMessage)
  }

  private fun showError(message: String) {
    searchBinding.errorView.apply {
      setMessage(message)
      visibility = View.VISIBLE
    }
  }

  /**
   * The same localized message is shown to the user and sent to the tracker.
   */
  override fun showNetworkError() {
    val message = getString(R.string.general_msg_networkNotAvailable)
    showError(message)
    tracker.trackError(TrackingKeys.ERROR, StringDecoder.decode("mKfKc"), message)
  }

  override fun hideError() {
    searchBinding.errorView.visibility = View.GONE
  }

  override fun setDropoffSameAsPickup() {
    searchBinding.dropoffField.setText(R.string.same_as_pickup)
  }

  override fun showProgress() {
    binding.progressView.visibility = View.VISIBLE
  }

  override fun hideProgress() {
    binding.progressView.visibility = View.GONE
  }

  /**
   * Resets the field to the prompt text and placeholder style. setSelectedOptions reverses this
   * with the filled style.
   */
  override fun showCostCenterPlaceholder() {
    val costCenterField = optionsBinding.costCenterField
    costCenterField.text = getString(R.string.select_cost_center)
    ViewUtils.applyPlaceholderStyle(costCenterField.context, costCenterField)
  }

  override fun showInvalidDateTimeError() {
    val message = getString(R.string.invalid_date_time_error)
    showError(message)
    tracker.trackError(TrackingKeys.ERROR, StringDecoder.decode("mKfK9"), message)
  }

  override fun setSelectedOptions(selectedOptions: String) {
    val costCenterField = optionsBinding.costCenterField
    costCenterField.text = selectedOptions
    ViewUtils.applyFilledStyle(costCenterField.context, costCenterField)
  }

  /**
   * Either date may be null when nothing has been chosen yet. The chosen pair comes back through
   * calendarLauncher to restoreDates.
   */
  override fun openCalendar(pickupDate: LocalDate?, dropoffDate: LocalDate?) {
    val factory = CarCalendarActivity.Companion
    val intent = factory.createIntent(requireContext(), pickupDate, dropoffDate)
    calendarLauncher.launch(intent)
  }

  override fun openSearchOptions(carSearchOptions: CarSearchOptions) {
    val factory = CarSearchOptionsActivity.Companion
    val intent = factory.createIntent(requireContext(), carSearchOptions)
    optionsLauncher.launch(intent)
  }

  /**
   * Started with startActivity rather than a launcher, so no result returns to this fragment.
   */
  override fun openBookingConfirmation() {
    val factory = BookingConfirmationActivity.Companion
    val intent = factory.createIntentWithTrip(requireContext(), StringDecoder.decode("mKfKg"), TripEventType.CAR)
    startActivity(intent)
  }

  /**
   * Makes the row visible with the prompt text. Calling it again replaces the click listener
   * rather than adding a second one.
   */
  override fun showCostCenterSelector() {
    optionsBinding.apply {
      costCenterRow.visibility = View.VISIBLE
      costCenterField.text = getString(R.string.select_cost_center)
      costCenterRow.setOnClickListener(::onCostCenterClicked)
    }
  }

  override fun openLocationPicker() {
    val factory = CarLocationSuggestionsActivity.Companion
    // Uses the same suggestions screen as openPlaceSuggestions with the flag set to true. Its
    // result goes to restoreDropoffPlace.
    val intent = factory.createIntent(requireContext(), true)
    locationPickerLauncher.launch(intent)
  }

  override fun openLoading(
    searchRequest: CarSearchRequest,
    pickupLocation: String,
    dropoffLocation: String,
    pickupDate: LocalDate,
    dropoffDate: LocalDate
  ) {
    val factory = CarLoadingActivity.Companion
    val intent = factory.newIntent(
      requireContext(),
      searchRequest,
      pickupLocation,
      dropoffLocation,
      pickupDate,
      dropoffDate
    )
    // When the loading screen finishes, restoreLocations forwards its two returned strings to the
    // presenter's reportError.
    loadingLauncher.launch(intent)
  }

  /**
   * The click is tracked first, then the dialog opens. The chosen time reaches the presenter only
   * through the listener's onTimeSet callback.
   */
  override fun openPickupTimePicker(pickupTime: LocalTime) {
    tracker.trackClicked(StringDecoder.decode("mKfKh"), StringDecoder.decode("mKfK6"))
    val pickupTimeListener = createPickupTimeListener()
    val timePicker = createTimePicker(pickupTimeListener, pickupTime).apply {
      title = this@CarSearchFragment.getString(R.string.pickup_time)
    }
    // The tag names the dialog in the fragment manager.
    timePicker.show(ActivityHolder.supportFragmentManager, StringDecoder.decode("mKfKO"))
  }

  override fun openDropoffTimePicker(dropoffTime: LocalTime) {
    tracker.trackClicked(StringDecoder.decode("mKfKs"), StringDecoder.decode("mKfKN"))
    val dropoffTimeListener = createDropoffTimeListener()
    val timePicker = createTimePicker(dropoffTimeListener, dropoffTime).apply {
      title = this@CarSearchFragment.getString(R.string.dropoff_time)
    }
    timePicker.show(ActivityHolder.supportFragmentManager, StringDecoder.decode("mKfK4"))
  }

  /**
   * Only hour and minutes are forwarded. The seconds argument is ignored.
   */
  private fun createDropoffTimeListener() =
      OnTimeSetListener { _: TimePickerDialog?, hour: Int, minutes: Int, _ ->
        searchPresenter.setDropOffTime(hour, minutes)
      }

  private fun createPickupTimeListener(): OnTimeSetListener =
      OnTimeSetListener { _: TimePickerDialog?, hour: Int, minutes: Int, _ ->
        searchPresenter.setPickUpTime(hour, minutes)
      }

  /**
   * The dialog starts at the given hour with minutes and seconds set to zero, so 10:30 opens at
   * 10:00. setTimeInterval(1, 30) allows every hour but only minutes 0 and 30, so 14:30 is
   * selectable and 14:15 is not. The 12/24-hour mode follows the device setting.
   */
  private fun createTimePicker(
    timeChangedListener: OnTimeSetListener,
    time: LocalTime
  ) =
      TimePickerDialog
          .newInstance(timeChangedListener, time.hourOfDay, 0, 0, DateFormat.is24HourFormat(context))
          .apply {
            setTimeInterval(1, 30)
          }

  /**
   * The Place is read from JSON stored in the result Bundle under its key, then handed to the
   * presenter.
   */
  private fun restorePickupPlace(it: Bundle) {
    searchPresenter.setPickUpPlace(
        JsonConverter.read(it, StringDecoder.decode("mKfKi"), Place::class.java)
    )
  }

  private fun restoreDropoffPlace(it: Bundle) {
    searchPresenter.setDropOffPlace(
        JsonConverter.read(it, StringDecoder.decode("mKfKb"), Place::class.java)
    )
  }

  /**
   * Both extras must be present as LocalDate. The non-null casts throw if either one is missing or
   * has another type.
   */
  private fun restoreDates(it: Bundle) {
    searchPresenter.setDates(
        it.getSerializable(StringDecoder.decode("mKfKf")) as LocalDate,
        it.getSerializable(StringDecoder.decode("mKfKx")) as LocalDate
    )
  }

  /**
   * getString may return null for either key, and those nulls are passed on to the presenter
   * unchanged.
   */
  private fun restoreLocations(it: Bundle) {
    searchPresenter.reportError(
        it.getString(StringDecoder.decode("mKfK5")),
        it.getString(StringDecoder.decode("mKfK3"))
    )
  }

  private fun restoreSearchOptions(it: Bundle) {
    // getParcelable may return null, and that value goes to the presenter as is.
    searchPresenter.setCarSearchOptions(it.getParcelable(StringDecoder.decode("mKfKA")))
  }

  private fun provideOptionsBinding(): OptionsBinding {
    return binding.options
  }

  private fun provideSearchBinding(): SearchBinding {
    return binding.search
  }

  /**
   * Without a connection no request is made and the network error is shown instead.
   */
  private fun refreshSearch() {
    if (NetworkUtils.isConnected(requireContext())) {
      searchPresenter.search()
    } else {
      showNetworkError()
    }
  }

  /**
   * Only reports the dismissal to the presenter for tracking. No field or state in this fragment
   * is cleared.
   */
  fun reset() {
    searchPresenter.trackDismiss()
  }

  /**
   * Every search goes through refreshSearch, so the connectivity check always runs first.
   */
  private fun onSearchButtonClicked(v: View?) {
    refreshSearch()
  }

  /**
   * The boolean tells the presenter which picker to open: true for pickup, false for dropoff. The
   * presenter then calls back openPickupTimePicker or openDropoffTimePicker.
   */
  private fun onPickupDateModeClicked(v: View?) {
    searchPresenter.openTimePicker(true)
  }

  private fun onDropoffDateModeClicked(v: View?) {
    searchPresenter.openTimePicker(false)
  }

  private fun onRoundTripClicked(v: View?) {
    searchPresenter.showPickupAndDropoff()
  }

  private fun onPickupPlaceClicked(v: View?) {
    searchPresenter.refreshDates()
  }

  private fun onPickupClearClicked(v: View?) {
    searchPresenter.refreshDates()
  }

  private fun onDropoffClearClicked(v: View?) {
    searchPresenter.showPickUpTime()
  }

  private fun onSwapClicked(v: View?) {
    searchPresenter.updateDropOffTime()
  }

  private fun onCostCenterClicked(v: View?) {
    searchPresenter.showCarSearchOptions()
  }

  companion object {
    /**
     * Keys are decoded once, when the companion object is initialized, and shared by every
     * instance.
     */
    val ARG_PICKUP_LOCATION = StringDecoder.decode("mKfmy")
    val ARG_DROPOFF_LOCATION = StringDecoder.decode("mKfK0")
    val ARG_PICKUP_DATE = StringDecoder.decode("mKfKM")
    val ARG_DROPOFF_DATE = StringDecoder.decode("mKfKm")
  }
}
