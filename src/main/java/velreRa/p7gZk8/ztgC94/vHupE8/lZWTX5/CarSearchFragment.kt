/*
 * Acts as the view side of a Moxy presenter for a car-rental search form. Clicks wired in
 * setupViews go to CarSearchPresenter, which answers by calling this fragment's CarSearchView
 * methods to open pickers or screens, or to update labels, the message view and the search button.
 * Each picker screen is started through its own launcher, and that launcher's callback hands the
 * chosen place, dates, options or loading result back to the presenter. Every text change on the
 * form's fields runs updateIconAndNotify, which asks the presenter to refresh the search state.
 * All view access goes through the viewBinding delegate, so these members only work while the
 * fragment's view exists.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5

import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.MenuItem
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import velreRa.p7gZk8.ztgC94.c0nWe3.jTXjz9.BookingConfirmationActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType

import moxy.presenter.InjectPresenter

import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.Place
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import org.joda.time.LocalDate
import org.joda.time.LocalTime

import util.text.StringDecoder

import unnamed.CarSearchContentBinding
import unnamed.CarSearchView
import unnamed.NetworkUtils
import unnamed.SearchOptionsBinding
import unnamed.SearchTabFragment
import unnamed.SpinnerLabelAdapter
import unnamed.TextViewConsumer
import unnamed.TrackingCategory
import unnamed.ViewUtils
import unnamed.getExtraCompat

class CarSearchFragment : SearchTabFragment(), CarSearchView {
	
	/**
	 * Filled in by Moxy before use; every click handler, result callback and time listener in this
	 * fragment forwards to it.
	 */
	@InjectPresenter
	lateinit var searchPresenter: CarSearchPresenter
	
	/**
	 * Built by ViewBindingFactory from the fragment's current view, so touching any binding before
	 * the view is created, or after it is destroyed, fails.
	 */
	private val binding by viewBinding(ViewBindingFactory())
	/**
	 * A getter, not a stored value, so each read goes back through the delegate and never holds on
	 * to a binding from an earlier view.
	 */
	private val mainBinding: CarSearchContentBinding get() =
		binding.carSearchContent
	private val optionsBinding: SearchOptionsBinding get() =
		binding.searchOptions
	
	/**
	 * The launchers are property initializers, so they are registered when the fragment is
	 * constructed, before any click can launch one.
	 */
	private val pickupLocationLauncher = registerForResult { result ->
		searchPresenter.setPickUpPlace(result.getExtraCompat(StringDecoder.decode("q6Pqd"), Place::class.java))
	}
	
	/**
	 * The drop-off place comes back under a different extra key than the pickup place, and goes to
	 * a separate presenter setter.
	 */
	private val dropoffLocationLauncher = registerForResult { result ->
		searchPresenter.setDropOffPlace(result.getExtraCompat(StringDecoder.decode("q6Pqn"), Place::class.java))
	}
	
	/**
	 * The result must carry both dates, because a missing one makes the non-null cast throw before
	 * setDates runs.
	 */
	private val calendarLauncher = registerForResult { result ->
		val pickupDate = result.getSerializable(StringDecoder.decode("q6Pqv")) as LocalDate
		val returnDate = result.getSerializable(StringDecoder.decode("q6Pqc")) as LocalDate
		searchPresenter.setDates(pickupDate, returnDate)
	}
	
	/**
	 * The parcelable is passed on unchecked, so the presenter receives whatever the options screen
	 * returned, null included.
	 */
	private val optionsLauncher = registerForResult { result ->
		searchPresenter.setCostCenterOptions(result.getParcelable(StringDecoder.decode("q6Pq3")))
	}
	
	/**
	 * The loading screen returns two formatted time strings, and both are handed to the
	 * presenter's showError rather than displayed here.
	 */
	private val loadingLauncher = registerForResult { result ->
		val pickupTimeFormatted = result.getString(StringDecoder.decode("q6Pqx"))
		val dropoffTimeFormatted = result.getString(StringDecoder.decode("q6PqD"))
		searchPresenter.showError(pickupTimeFormatted, dropoffTimeFormatted)
	}
	
	override fun openBookingConfirmation() {
		val requireContext = requireContext()
		startActivity(BookingConfirmationActivity.Companion.newIntent(requireContext, StringDecoder.decode("q6Pqa"), ProductType.CAR))
	}
	
	/**
	 * The message is both shown in the form's message view and recorded as an error event, with
	 * the same text in both places.
	 */
	override fun showInvalidDateError() {
		val errorMessage = getString(com.dravavo.app.R.string.invalid_date_time_error)
		showMessage(errorMessage)
		tracker.trackEvent(TrackingCategory.ERROR, StringDecoder.decode("q6PqQ"), errorMessage)
	}
	
	override fun openPickupLocationPicker() {
		val requireContext = requireContext()
		pickupLocationLauncher.launch(CarLocationSuggestionsActivity.Companion.newIntent(requireContext, true))
	}
	
	/**
	 * The boolean given to newIntent is false here and true for pickup, matching the flag that
	 * onLocationClicked receives. The pickup-selected state travels as an extra.
	 */
	override fun openDropoffLocationPicker(isPickupPlaceSelected: Boolean) {
		val requireContext = requireContext()
		val intent = CarLocationSuggestionsActivity.Companion.newIntent(requireContext, false)
		intent.putExtra(StringDecoder.decode("q6Pql"), isPickupPlaceSelected)
		dropoffLocationLauncher.launch(intent)
	}
	
	/**
	 * Either date may be null, and both are passed straight to the calendar screen.
	 */
	override fun openCalendar(pickupDate: LocalDate?, dropoffDate: LocalDate?) {
		val requireContext = requireContext()
		val intent = CarCalendarActivity.Companion.newIntent(requireContext, pickupDate, dropoffDate)
		calendarLauncher.launch(intent)
	}
	
	override fun openSearchOptions(carSearchOptions: CarSearchOptions) {
		val requireContext = requireContext()
		optionsLauncher.launch(CarSearchOptionsActivity.Companion.newIntent(requireContext, carSearchOptions))
	}
	
	/**
	 * The dialog is shown through the host's supportFragmentManager under a tag. The chosen time
	 * reaches the presenter through pickupTimeListener, not through a return value.
	 */
	override fun openPickupTimePicker(pickupTime: LocalTime) {
		tracker.trackAction(StringDecoder.decode("q6P6U"), StringDecoder.decode("q6P6q"))
		val dialog = createTimePickerDialog(pickupTimeListener, pickupTime)
		dialog.title = getString(com.dravavo.app.R.string.pickup_time)
		dialog.show(host.supportFragmentManager, StringDecoder.decode("q6P66"))
	}
	
	override fun showPickupTime(timeSelection: String) {
		mainBinding.pickupTimeText.setText(timeSelection)
	}
	
	/**
	 * Works like openPickupTimePicker, but with its own tracking names, title and tag, and with
	 * dropoffTimeListener.
	 */
	override fun showDropoffTimePicker(dropoffTime: LocalTime) {
		tracker.trackAction(StringDecoder.decode("q6Pq2"), StringDecoder.decode("q6Pqm"))
		val dialog = createTimePickerDialog(dropoffTimeListener, dropoffTime)
		dialog.title = getString(com.dravavo.app.R.string.dropoff_time)
		dialog.show(host.supportFragmentManager, StringDecoder.decode("q6PqF"))
	}
	
	override fun showDropoffTime(timeSelection: String) {
		mainBinding.dropoffTimeText.setText(timeSelection)
	}
	
	/**
	 * The first dates swap the placeholder (GONE, 8) for both date rows (VISIBLE, 0). Later calls
	 * only rewrite the two texts.
	 */
	override fun showDates(pickupText: String, dropoffText: String) {
		val mainBinding = mainBinding
		mainBinding.datesPlaceholder.setVisibility(8)
		ViewUtils.setVisibility(0, mainBinding.pickupDateRow, mainBinding.dropoffDateRow)
		mainBinding.pickupDateText.setText(pickupText)
		mainBinding.dropoffDateText.setText(dropoffText)
	}
	
	override fun showNetworkUnavailable() {
		val networkUnavailableMessage = getString(com.dravavo.app.R.string.general_msg_networkNotAvailable)
		showMessage(networkUnavailableMessage)
		tracker.trackEvent(TrackingCategory.ERROR, StringDecoder.decode("q6Pqw"), networkUnavailableMessage)
	}
	
	override fun showSameAsPickup() {
		mainBinding.dropoffLocationText.setText(com.dravavo.app.R.string.same_as_pickup)
	}
	
	override fun showLoading() {
		binding.loadingView.setVisibility(0)
	}
	
	override fun hideLoading() {
		binding.loadingView.setVisibility(8)
	}
	
	override fun showError(errorMessage: String) {
		showMessage(errorMessage)
	}
	
	/**
	 * One message view serves every error path, and it stays visible until hideError sets it back
	 * to GONE.
	 */
	private fun showMessage(message: String) {
		val messageView = mainBinding.messageView
		messageView.setMessage(message)
		messageView.setVisibility(0)
	}
	
	override fun hideError() {
		mainBinding.messageView.setVisibility(8)
	}
	
	override fun showPickupLocation(pickupText: String) {
		mainBinding.pickupLocationText.setText(pickupText)
	}
	
	override fun showDropoffLocation(dropoffText: String) {
		mainBinding.dropoffLocationText.setText(dropoffText)
	}
	
	/**
	 * Resets the options text to the cost-centre prompt in placeholder style. showSelectedOptions
	 * applies the value style instead.
	 */
	override fun showCostCenterPrompt() {
		val optionsBinding = optionsBinding
		val optionsText = optionsBinding.optionsText
		optionsText.setText(getString(com.dravavo.app.R.string.select_cost_center))
		ViewUtils.applyPlaceholderStyle(optionsText.getContext(), arrayOf(optionsText))
	}
	
	/**
	 * Each call replaces the row's click listener, so repeating it does not stack handlers.
	 */
	override fun showCostCenterField() {
		val optionsBinding = optionsBinding
		optionsBinding.optionsRow.setVisibility(0)
		optionsBinding.optionsText.setText(getString(com.dravavo.app.R.string.select_cost_center))
		optionsBinding.optionsRow.setOnClickListener {
			searchPresenter.onCostCenterClicked()
		}
	}
	
	/**
	 * The single TextView is put in an array because applyValueStyle takes an array of views.
	 */
	override fun showSelectedOptions(optionsText: String) {
		val optionsText2 = arrayOf(optionsBinding.optionsText)
		optionsText2[0].setText(optionsText)
		ViewUtils.applyValueStyle(optionsText2[0].context, optionsText2)
	}
	
	override fun enableSearchButton() {
		binding.searchButton.setEnabled(true)
	}
	
	override fun disableSearchButton() {
		binding.searchButton.setEnabled(false)
	}
	
	/**
	 * The loading screen gets the full request plus display strings for places and dates. Its
	 * outcome comes back through loadingLauncher.
	 */
	override fun openLoadingScreen(
		searchRequest: CarSearchRequest,
		pickupLocation: String,
		dropoffLocation: String,
		pickupDate: LocalDate,
		dropoffDate: LocalDate
	) {
		val requireContext = requireContext()
		loadingLauncher.launch(CarLoadingActivity.Companion.createIntent(requireContext, searchRequest, pickupLocation, dropoffLocation, pickupDate, dropoffDate))
	}
	
	@Deprecated("Deprecated in Java")
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the home/up item is tracked, and every item, tracked or not, still goes to the
		// superclass.
		if (item.itemId == android.R.id.home) {
			tracker.trackAction(StringDecoder.decode("q6P6S"), StringDecoder.decode("q6P6P"))
		}
		return super.onOptionsItemSelected(item)
	}
	
	override fun getLayoutResId() = com.dravavo.app.R.layout.fragment_car_search
	
	fun initPresenterState() {
		searchPresenter.initState()
	}
	
	/**
	 * A null view skips TextViewConsumer, yet the presenter is still notified, so fields without
	 * an icon still refresh the search state.
	 */
	private fun updateIconAndNotify(imageView: TextView?, text: CharSequence?) {
		imageView?.let { TextViewConsumer(it, 0).accept(text) }
		searchPresenter.showSearchState()
	}
	
	/**
	 * Only the hour and minute reach the presenter, and the second value is dropped.
	 */
	private val pickupTimeListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
		searchPresenter.setPickUpTime(hourOfDay, minute)
	}
	
	private val dropoffTimeListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
		searchPresenter.setDropOffTime(hourOfDay, minute)
	}
	
	// Searches only with a network connection; otherwise the network-unavailable error is shown
	private fun performSearch() {
		if (NetworkUtils.isConnected(requireContext())) {
			searchPresenter.submitSearch()
		} else {
			showNetworkUnavailable()
		}
	}
	
	/**
	 * Runs once per view. Because the local binding shadows the property, this.binding is needed
	 * to reach the outer search button.
	 */
	override fun setupViews() {
		val binding = mainBinding
		binding.headerText.setVisibility(0)
		binding.headerText.setText(getString(com.dravavo.app.R.string.car_rental_header))
		ViewUtils.setVisibility(8, binding.firstHiddenRow, binding.secondHiddenRow)
		this.binding.searchButton.setOnClickListener {
			performSearch()
		}
		binding.pickupLocationText.setOnClickListener {
			searchPresenter.onLocationClicked(true)
		}
		binding.dropoffLocationText.setOnClickListener {
			searchPresenter.onLocationClicked(false)
		}
		binding.swapLocationsButton.setOnClickListener {
			searchPresenter.onSwapLocationsClicked()
		}
		// Both date texts open the same calendar, which picks the pickup and return dates
		// together.
		binding.pickupDateText.setOnClickListener {
			searchPresenter.onDatesClicked()
		}
		binding.dropoffDateText.setOnClickListener {
			searchPresenter.onDatesClicked()
		}
		binding.dropoffTimeText.setOnClickListener {
			searchPresenter.onDropoffTimeClicked()
		}
		binding.pickupTimeText.setOnClickListener {
			searchPresenter.onPickupTimeClicked()
		}
		// Each spinner is disabled, given a transparent background and holds one label, so it
		// shows as a fixed caption.
		binding.pickupSpinner.setEnabled(false)
		binding.pickupSpinner.setBackgroundColor(0)
		binding.pickupSpinner.setAdapter(SpinnerLabelAdapter(requireContext(), listOf(com.dravavo.app.R.string.pickup)))
		binding.dropoffSpinner.setEnabled(false)
		binding.dropoffSpinner.setBackgroundColor(0)
		binding.dropoffSpinner.setAdapter(SpinnerLabelAdapter(requireContext(), listOf(com.dravavo.app.R.string.dropoff)))
		binding.pickupLocationText.setHint(getString(com.dravavo.app.R.string.pick_up_location))
		binding.dropoffLocationText.setHint(getString(com.dravavo.app.R.string.drop_off_location))
		// afterTextChanged fires on programmatic setText too, so the show* methods above also
		// cause a presenter refresh.
		binding.pickupLocationText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(binding.pickupLocationIcon, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		binding.dropoffLocationText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(binding.dropoffLocationIcon, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		binding.dropoffLocationText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(binding.dropoffLocationIcon, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		binding.pickupDateText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(binding.pickupDateIcon, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		binding.dropoffDateText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(binding.dropoffDateIcon, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		// The time fields have no icon, so null is passed.
		binding.dropoffTimeText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(null, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		binding.pickupTimeText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(null, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		// The options text passes itself as the view to update.
		optionsBinding.optionsText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				updateIconAndNotify(optionsBinding.optionsText, s)
			}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
	}
	
	/**
	 * Only the hour of localTime is used, and minute and second start at zero, so 14:45 opens the
	 * dialog at 14:00. The 12- or 24-hour clock follows the device setting.
	 */
	private fun createTimePickerDialog(callback: TimePickerDialog.OnTimeSetListener, localTime: LocalTime): TimePickerDialog {
		val instance = TimePickerDialog.newInstance(
			callback,
			localTime.getHourOfDay(),
			0,
			0,
			DateFormat.is24HourFormat(context))
		// Hour steps of one, minute steps of 30
		instance.setTimeInterval(1, 30)
		return instance
	}
	
	companion object {
		@JvmField
		val STATE_KEY_1 = StringDecoder.decode("q6Pqk")
		@JvmField
		val STATE_KEY_2 = StringDecoder.decode("q6PqL")
		@JvmField
		val STATE_KEY_3 = StringDecoder.decode("q6PqM")
		@JvmField
		val STATE_KEY_4 = StringDecoder.decode("q6PqR")
	}
}
