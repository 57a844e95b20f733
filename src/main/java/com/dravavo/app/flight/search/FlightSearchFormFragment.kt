/*
 * Drives a flight search form (places, dates, time-of-day preferences, search options and an
 * airline credits banner) and sends user actions to a FlightSearchFormPresenter that Moxy injects.
 * Click handlers and text watchers read or change presenter.input, the FlightSearchFormInput
 * shared with the presenter. They then call back through presenter.viewState, which reaches the
 * FlightSearchFormView overrides here that switch text and visibility. Place, date and option
 * pickers run as separate activities through launchers created with this fragment, and callback
 * objects built with this fragment receive the results. A search checks the network first, then
 * that the two airports differ, and only then hands the input to the host's InputListener and logs
 * an analytics event.
 */
package com.dravavo.app.flight.search

import utils.IntentExtras
import utils.NetworkChecker
import utils.ViewUtils
import callbacks.DialogCallback
import dates.DateFormatter
import text.TextWatcherHelper
import helpers.SearchUtils
import account.AccountRepository
import results.CalendarResultCallback
import listeners.JourneyTypeListener
import base.BaseMvpFragment
import timepicker.TimePickerCallback
import adapters.TimeOptionAdapter
import encoded.strings.EncodedStrings
import dialogs.DialogHelper
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnLongClick
import com.dravavo.app.R
import com.dravavo.app.common.calendar.BaseCalendarActivity
import com.dravavo.app.entity.Place
import com.travel.app.flight.search.airlinecredits.AirlineCreditListActivity
import com.dravavo.app.ui.widget.JourneyTypeToggle
import com.dravavo.app.ui.widget.MessageBar
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import di.ScreenComponent
import analytics.AnalyticsScreen
import flightform.FlightSearchFormView
import flightform.TimeOption
import flightform.TimeParams
import moxy.presenter.InjectPresenter

class FlightSearchFormFragment : BaseMvpFragment(), FlightSearchFormView {
   /**
    * The host must assign this before any notifyInputChanged call; being lateinit, an unset
    * listener throws UninitializedPropertyAccessException on the first successful search.
    */
   lateinit var listener: InputListener

   /**
    * Assigned by the generated PresentersBinder, which casts the Moxy-provided presenter and
    * stores it here.
    */
   @InjectPresenter
   lateinit var presenter: FlightSearchFormPresenter

   @BindView(R.id.originIcon)
   lateinit var originIcon: TextView

   @BindView(R.id.originLocation)
   lateinit var originLocation: EditText

   @BindView(R.id.journeyTypeToggle)
   lateinit var journeyTypeToggle: JourneyTypeToggle

   @BindView(R.id.destinationIcon)
   lateinit var destinationIcon: TextView

   @BindView(R.id.destinationLocation)
   lateinit var destinationLocation: EditText

   @BindView(R.id.outboundDate)
   lateinit var outboundDate: EditText

   @BindView(R.id.outboundDateIcon)
   lateinit var outboundDateIcon: TextView

   @BindView(R.id.inboundDate)
   lateinit var inboundDate: EditText

   @BindView(R.id.inboundDateIcon)
   lateinit var inboundDateIcon: TextView

   /**
    * While no date is chosen, this single field stands in for both date rows; showEmptyDates,
    * setDates and setOneWayDate switch emptyDateGroup against the outbound and inbound groups.
    */
   @BindView(R.id.emptyDates)
   lateinit var emptyDates: EditText

   @BindView(R.id.emptyDateGroup)
   lateinit var emptyDateGroup: Group

   @BindView(R.id.outboundDateTimeGroup)
   lateinit var outboundDateTimeGroup: Group

   @BindView(R.id.inboundDateTimeGroup)
   lateinit var inboundDateTimeGroup: Group

   @BindView(R.id.outboundTime)
   lateinit var outboundTime: EditText

   @BindView(R.id.inboundTime)
   lateinit var inboundTime: EditText

   @BindView(R.id.outboundTimeClearIcon)
   lateinit var outboundTimeClearIcon: TextView

   @BindView(R.id.outboundTimeTypeSpinner)
   lateinit var outboundTimeTypeSpinner: Spinner

   @BindView(R.id.inboundTimeClearIcon)
   lateinit var inboundTimeClearIcon: TextView

   @BindView(R.id.inboundTimeTypeSpinner)
   lateinit var inboundTimeTypeSpinner: Spinner

   @BindView(R.id.searchOptionsContent)
   lateinit var searchOptionsContent: TextView

   @BindView(R.id.airlineCreditsBanner)
   lateinit var airlineCreditsBanner: View

   @BindView(R.id.airlineCreditsCount)
   lateinit var airlineCreditsCount: TextView

   @BindView(R.id.searchButton)
   lateinit var searchButton: View

   @BindView(R.id.messageBar)
   lateinit var messageBar: MessageBar
   /**
    * The launchers are created as field initializers, so they exist from construction on;
    * openCalendar, openLocationSearch and openSearchOptions only call launch on them.
    */
   val calendarLauncher: ActivityResultLauncher<Intent> =
      registerForResult(CalendarResultCallback(this, 1))
   val locationLauncher: ActivityResultLauncher<Intent> =
      registerForResult(LocationResultCallback(this))
   val destinationLauncher: ActivityResultLauncher<Intent> =
      registerForResult(DestinationResultCallback(this, 0))
   val optionsLauncher: ActivityResultLauncher<Intent> =
      registerForResult(OptionsResultCallback(this, 0))
   /**
    * Shared by onCreate, which shows the dialog, and dismissDialog, which closes it.
    */
   val dialogHelper = DialogHelper(false)

   /**
    * The toggle starts as round trip, and its listener reports changes to the presenter. The
    * spinners are filled before the text watchers are attached, so every field already has its
    * hint when the watchers start reacting to edits.
    */
   override fun setupViews() {
      journeyTypeToggle.setListener(JourneyTypeListener(presenter, 5))
      journeyTypeToggle.setType(true)
      searchOptionsContent.setText(R.string.snackbar_options_button_text)
      setupTimeTypeSpinner(outboundTimeTypeSpinner, true)
      setupTimeTypeSpinner(inboundTimeTypeSpinner, false)
      originLocation.setHint(R.string.flight_search_origin_hint)
      destinationLocation.setHint(R.string.flight_search_destination_hint)
      outboundDate.setHint(R.string.flight_search_departure_hint)
      inboundDate.setHint(R.string.flight_search_return_hint)
      TextWatcherHelper.addTextChangedListener(
         originLocation,
         OriginTextWatcher(this, 0)
      )
      TextWatcherHelper.addTextChangedListener(
         destinationLocation,
         DestinationTextWatcher(this, 0)
      )
      TextWatcherHelper.addTextChangedListener(
         outboundDate,
         OutboundDateWatcher(this, 0)
      )
      TextWatcherHelper.addTextChangedListener(
         inboundDate,
         InboundDateWatcher(this, 0)
      )
   }

   override fun getLayoutId(): Int {
      return R.layout.fragment_flight_search_form
   }

   /**
    * Runs on every creation of the fragment, including recreation, so the dialog opens again each
    * time until dismissDialog closes it.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      dialogHelper.show(
         this,
         getString(R.string.flight_express_search_error),
         DialogCallback(this, 2)
      )
   }

   @OnClick
   fun onSwapClicked() {
      // The old origin has to be captured first because updateOriginCity replaces it. That value
      // then becomes the destination, and a null origin shows a fixed decoded fallback text.
      val presenter = this.presenter
      val input = presenter.input
      val originCity = input.originCity
      presenter.updateOriginCity(input.destinationCity)
      presenter.input.destinationCity = originCity
      val viewState = presenter.viewState
      val name: String
      if (originCity != null) {
         name = originCity.name
      } else {
         name = EncodedStrings.decode("24642")
      }
      viewState.setDestinationText(name)
   }

   @OnClick
   fun onDatesClicked() {
      val input = presenter.input
      // Current dates and trip type go to the calendar, and its result comes back through
      // calendarLauncher's callback.
      presenter.viewState.openCalendar(input.departureDate, input.returnDate, input.isRoundTrip)
   }

   @OnClick
   fun onOriginClicked() {
      // true marks an origin search, which openLocationSearch sends through locationLauncher.
      presenter.viewState.openLocationSearch(true)
   }

   @OnClick
   fun onDestinationClicked() {
      // false routes the request through destinationLauncher.
      presenter.viewState.openLocationSearch(false)
   }

   @OnClick
   fun onInboundTimeCleared() {
      // Clearing resets the field to its hint and sets the time to midnight, so the next picker
      // opens at hour 0, since the pickers use time.hourOfDay.
      presenter.viewState.clearInboundTime()
      val input = presenter.input
      input.inboundTimeParams.isCleared = true
      input.inboundTimeParams.time = LocalTime.MIDNIGHT
   }

   @OnClick
   fun onInboundTimeClicked() {
      presenter.viewState.showInboundTimePicker(presenter.input.inboundTimeParams)
   }

   @OnClick
   fun onOutboundTimeCleared() {
      presenter.viewState.clearOutboundTime()
      val input = presenter.input
      input.outboundTimeParams.isCleared = true
      input.outboundTimeParams.time = LocalTime.MIDNIGHT
   }

   @OnClick
   fun onOutboundTimeClicked() {
      presenter.viewState.showOutboundTimePicker(presenter.input.outboundTimeParams)
   }

   @OnLongClick
   fun onSearchLongClicked(): Boolean {
      return false
   }

   @OnClick
   fun onSearchClicked() {
      // The checks run in this order: a missing network stops the search before the airports are
      // compared, and either error stops it before the listener or tracker is called.
      if (!NetworkChecker.isConnected(context)) {
         presenter.viewState.showNoNetworkError()
      } else {
         val presenter = this.presenter
         val input = presenter.input
         if (input.hasSameAirports()) {
            presenter.viewState.showSameAirportsError()
         } else {
            // The host receives the input before the analytics event is built.
            presenter.viewState.notifyInputChanged(input)
            val sessionId = presenter.tracker.sessionId
            val userId = presenter.userSession.getUser().userId
            // Airport codes and dates go into numbered tracking slots
            val properties = HashMap<String, String>()
            // Origin and destination are written as both a variable and a property at slots 3 and
            // 4, and the departure date only as a variable at slot 5. Slot 6 is filled only when
            // returnDate is non-null, so a one-way search sends no return date.
            SearchUtils.putVariable(input.originAirportCode, 3, properties)
            SearchUtils.putProperty(input.originAirportCode, 3, properties)
            SearchUtils.putVariable(input.destinationAirportCode, 4, properties)
            SearchUtils.putProperty(input.destinationAirportCode, 4, properties)
            SearchUtils.putVariable(DateFormatter.formatDate(input.departureDate), 5, properties)
            if (input.returnDate != null) {
               SearchUtils.putVariable(DateFormatter.formatDate(input.returnDate), 6, properties)
            }
            // The session and user ids are added after the search values.
            SearchUtils.putSessionInfo(sessionId, userId, properties)
            presenter.tracker.trackEvent(
               AnalyticsScreen.FLIGHT_SEARCH,
               EncodedStrings.decode("24638"),
               EncodedStrings.decode("24639"),
               properties
            )
         }
      }
   }

   @OnClick
   fun onSearchOptionsClicked() {
      presenter.viewState.openSearchOptions(presenter.input)
   }

   @OnClick
   fun onAirlineCreditsContainerClicked() {
      // The credit list opens for the current user's id, and the click is logged afterwards.
      startActivity(
         AirlineCreditListActivity.createIntent(requireContext(), presenter.userSession.getUser().userId)
      )
      analyticsTracker.trackClick(
         EncodedStrings.decode("24633"),
         EncodedStrings.decode("24634")
      )
   }

   /**
    * Each service comes from the screen component's app component through get(). The repository is
    * cast, so an object of another type throws ClassCastException here.
    */
   override fun injectDependencies(component: ScreenComponent) {
      val appComponent = component.appComponent
      navigator = appComponent.navigator.get()
      stringProvider = appComponent.stringProvider.get()
      analyticsTracker = appComponent.analyticsTracker.get()
      featureFlags = appComponent.featureFlags.get()
      accountRepository = appComponent.accountRepository.get() as AccountRepository
   }

   override fun setOriginText(text: String) {
      originLocation.setText(text)
   }

   override fun setDestinationText(text: String) {
      destinationLocation.setText(text)
   }

   /**
    * The text colour follows content: for example, erasing the origin to length 0 switches to the
    * tertiary hint colour. A null view skips only the colour step; any edit still hides the
    * message bar and re-evaluates isComplete to enable or disable search.
    */
   fun onLocationTextChanged(view: TextView?, text: Editable?) {
      if (view != null) {
         val context = view.context
         val hintColor =
            ViewUtils.resolveColor(context, android.R.attr.textColorTertiary)
         val textColor =
            ViewUtils.resolveColor(context, R.attr.colorTextPrimary)
         view.setTextColor(if (text != null && text.length != 0) textColor else hintColor)
      }

      presenter.viewState.hideMessage()
      if (presenter.input.isComplete) {
         presenter.viewState.enableSearchButton()
      } else {
         presenter.viewState.disableSearchButton()
      }

   }

   /**
    * The outbound clear icon is hidden along with the date rows. The hint reads as a date range
    * for round trips and as a departure date otherwise; for example, false shows
    * flight_search_departure_hint.
    */
   override fun showEmptyDates(isRoundTrip: Boolean) {
      emptyDateGroup.visibility = View.VISIBLE
      ViewUtils.setVisibility(
         View.GONE,
         outboundDateTimeGroup,
         inboundDateTimeGroup,
         outboundTimeClearIcon
      )
      emptyDates.hint =
         getString(if (isRoundTrip) R.string.flight_search_dates_hint else R.string.flight_search_departure_hint)
      journeyTypeToggle.setType(isRoundTrip)
   }

   /**
    * Showing both dates always sets the toggle to round trip, whatever type it had before.
    */
   override fun setDates(departureDate: String, returnDate: String) {
      emptyDateGroup.visibility = View.GONE
      ViewUtils.setVisibility(
         View.VISIBLE,
         outboundDateTimeGroup,
         inboundDateTimeGroup
      )
      outboundDate.setText(departureDate)
      inboundDate.setText(returnDate)
      journeyTypeToggle.setType(true)
   }

   /**
    * Only the outbound row stays visible; the empty and inbound groups are hidden, and the toggle
    * switches to one way.
    */
   override fun setOneWayDate(departureDate: String) {
      outboundDateTimeGroup.visibility = View.VISIBLE
      ViewUtils.setVisibility(View.GONE, emptyDateGroup, inboundDateTimeGroup)
      outboundDate.setText(departureDate)
      journeyTypeToggle.setType(false)
   }

   override fun openCalendar(
      departureDate: LocalDate?,
      returnDate: LocalDate?,
      isRoundTrip: Boolean
   ) {
      val context = context
      val intent = BaseCalendarActivity.createIntent<FlightCalendarActivity>(
         context, departureDate, returnDate, isRoundTrip, FlightCalendarActivity::class.java
      )
      calendarLauncher.launch(intent)
   }

   /**
    * Both directions open the same activity, with the boolean extra telling it which one. The
    * launcher picks the callback that receives the result: LocationResultCallback for the origin
    * and DestinationResultCallback for the destination.
    */
   override fun openLocationSearch(isOrigin: Boolean) {
      val context = requireContext()
      val intent = Intent(context, FlightLocationSuggestionsActivity::class.java)
      intent.putExtra(EncodedStrings.decode("24630"), isOrigin)
      if (isOrigin) {
         locationLauncher.launch(intent)
      } else {
         destinationLauncher.launch(intent)
      }

   }

   /**
    * The current options travel as an extra, and the edited result returns through
    * optionsLauncher.
    */
   override fun openSearchOptions(input: FlightSearchFormInput) {
      val context = requireContext()
      val intent = Intent(context, FlightSearchOptionsActivity::class.java)
      IntentExtras.putExtra(
         intent,
         EncodedStrings.decode("24644"),
         input.flightSearchOptions
      )
      optionsLauncher.launch(intent)
   }

   /**
    * The picker opens at the stored hour with minute 0, in 24-hour form if the device uses it; a
    * stored 14:30 opens at 14:00. The title is the label of the selected TimeOption.
    */
   override fun showOutboundTimePicker(timeParams: TimeParams) {
      val dialog = TimePickerDialog.newInstance(
         TimePickerCallback(this, 1),
         timeParams.time.hourOfDay,
         0,
         DateFormat.is24HourFormat(context)
      )
      dialog.setThemeDark(false)
      dialog.vibrate(false)
      dialog.setTitle(getString(timeParams.option.labelRes))
      dialog.show(baseActivity.supportFragmentManager, EncodedStrings.decode("24627"))
   }

   /**
    * This mirrors the outbound picker but uses its own callback and fragment tag, so the two
    * dialogs stay apart.
    */
   override fun showInboundTimePicker(timeParams: TimeParams) {
      val dialog = TimePickerDialog.newInstance(
         InboundTimeCallback(this),
         timeParams.time.hourOfDay,
         0,
         DateFormat.is24HourFormat(context)
      )
      dialog.setThemeDark(false)
      dialog.vibrate(false)
      dialog.setTitle(getString(timeParams.option.labelRes))
      dialog.show(baseActivity.supportFragmentManager, EncodedStrings.decode("24632"))
   }

   /**
    * Showing a chosen time also shows its clear icon, so the user can undo the selection.
    */
   override fun setOutboundTime(text: String) {
      outboundTime.setText(text)
      outboundTimeClearIcon.visibility = View.VISIBLE
   }

   override fun showOutboundTimeClearIcon() {
      outboundTimeClearIcon.visibility = View.VISIBLE
   }

   override fun hideOutboundTimeClearIcon() {
      outboundTimeClearIcon.visibility = View.GONE
   }

   /**
    * The field returns to the any-departure hint text, with no clear icon.
    */
   override fun clearOutboundTime() {
      outboundTime.setText(getString(R.string.flight_search_any_departure_hint))
      outboundTimeClearIcon.visibility = View.GONE
   }

   override fun showInboundTime(inboundTime: String) {
      this.inboundTime.setText(inboundTime)
      inboundTimeClearIcon.visibility = View.VISIBLE
   }

   override fun showInboundTimeClearIcon() {
      inboundTimeClearIcon.visibility = View.VISIBLE
   }

   override fun hideInboundTimeClearIcon() {
      inboundTimeClearIcon.visibility = View.GONE
   }

   /**
    * The inbound field uses the same any-departure hint string as the outbound field.
    */
   override fun clearInboundTime() {
      inboundTime.setText(getString(R.string.flight_search_any_departure_hint))
      inboundTimeClearIcon.visibility = View.GONE
   }

   /**
    * Needs listener to be set, since it is called only from onSearchClicked after validation.
    */
   override fun notifyInputChanged(input: FlightSearchFormInput) {
      listener.onInputChanged(input)
   }

   /**
    * A non-blank summary is shown in the primary colour; otherwise the default button label set in
    * setupViews returns in the secondary colour.
    */
   override fun showSearchOptions(options: FlightSearchOptions) {
      val selectedOptionsString = options.getSelectedOptionsString(baseActivity)
      if (SearchUtils.isNotBlank(selectedOptionsString)) {
         searchOptionsContent.text = selectedOptionsString
         val context = searchOptionsContent.context
         searchOptionsContent.setTextColor(
            ViewUtils.resolveColor(context, android.R.attr.textColorPrimary)
         )
      } else {
         searchOptionsContent.text = getString(R.string.snackbar_options_button_text)
         val context = searchOptionsContent.context
         searchOptionsContent.setTextColor(
            ViewUtils.resolveColor(context, android.R.attr.textColorSecondary)
         )
      }

   }

   /**
    * The count is shown as a plain number, with no upper limit or plural handling.
    */
   override fun showAirlineCredits(count: Int) {
      airlineCreditsBanner.visibility = View.VISIBLE
      airlineCreditsCount.text = count.toString()
   }

   override fun hideAirlineCredits() {
      airlineCreditsBanner.visibility = View.GONE
   }

   override fun enableSearchButton() {
      searchButton.isEnabled = true
   }

   override fun disableSearchButton() {
      searchButton.isEnabled = false
   }

   /**
    * The network error is logged with trackError, while the same-airport case below uses
    * trackMessage.
    */
   override fun showNoNetworkError() {
      val message = getString(R.string.error_network_not_available)
      messageBar.setMessage(message)
      messageBar.visibility = View.VISIBLE
      analyticsTracker.trackError(
         AnalyticsScreen.FLIGHT_SEARCH,
         EncodedStrings.decode("24631"),
         getString(R.string.error_network_not_available)
      )
   }

   override fun showSameAirportsError() {
      val message = getString(R.string.flight_search_same_airport_error)
      messageBar.setMessage(message)
      messageBar.visibility = View.VISIBLE
      analyticsTracker.trackMessage(
         AnalyticsScreen.FLIGHT_SEARCH,
         EncodedStrings.decode("24628"),
         getString(R.string.flight_search_same_airport_error)
      )
   }

   /**
    * Called on every place text change, so any edit removes an earlier error.
    */
   override fun hideMessage() {
      messageBar.visibility = View.GONE
   }

   override fun dismissDialog() {
      dialogHelper.dismiss()
   }

   /**
    * A missing date key yields null, and a missing boolean defaults to false, meaning one way.
    * onInputUpdated has to follow so the presenter can re-render the restored values.
    */
   fun restoreDates(savedInstanceState: Bundle) {
      val departureDate = savedInstanceState.getSerializable(
         EncodedStrings.decode("24623")
      ) as LocalDate?
      val returnDate = savedInstanceState.getSerializable(
         EncodedStrings.decode("24624")
      ) as LocalDate?
      val roundTrip = savedInstanceState.getBoolean(EncodedStrings.decode("24625"))
      with(presenter.input) {
         this.departureDate = departureDate
         this.returnDate = returnDate
         this.isRoundTrip = roundTrip
      }
      presenter.onInputUpdated()
   }

   /**
    * Labels are added in TimeOption declaration order, so spinner position n matches
    * TimeOption.values()[n], the index TimeTypeSelectionListener reads.
    */
   fun setupTimeTypeSpinner(spinner: Spinner, isOutbound: Boolean) {
      val context = requireContext()
      val labels: MutableList<Int> = ArrayList()
      val options = TimeOption.values()
      val count = options.size
      var index = 0
      while (index < count) {
         labels.add(options[index].labelRes)
         ++index
      }
      spinner.adapter = TimeOptionAdapter(context, labels)
      spinner.onItemSelectedListener = TimeTypeSelectionListener(isOutbound)
   }

   /**
    * Minutes are always zero; hour 9 becomes 09:00. The time is no longer marked cleared, and the
    * formatted text is pushed to the view.
    */
   fun setOutboundHour(hour: Int) {
      val input = presenter.input
      input.outboundTimeParams.isCleared = false
      input.outboundTimeParams.time = LocalTime(hour, 0, 0)
      val formattedTime = DateFormatter.formatTime(input.outboundTimeParams.time)
      presenter.viewState.setOutboundTime(formattedTime)
   }

   fun setOriginCity(city: Place) {
      presenter.selectOriginCity(city)
   }

   /**
    * The listener writes only to the side chosen when it was built: outbound or inbound time
    * params.
    */
   inner class TimeTypeSelectionListener(val outbound: Boolean) :
      AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
         // The position indexes the enum directly, so it relies on the adapter's order matching
         // TimeOption.values().
         val timeOption = TimeOption.values()[position]
         val input = presenter.input
         if (outbound) input.outboundTimeParams.option = timeOption else input.inboundTimeParams.option =
            timeOption
      }

      /**
       * When nothing is selected, the previously stored option stays.
       */
      override fun onNothingSelected(parent: AdapterView<*>?) {}
   }

   /** Shows a message that the search gave back on the form. */
   fun showError(message: String) {
      // Unlike the two error methods above, this logs no analytics event.
      messageBar.setMessage(message)
      messageBar.visibility = View.VISIBLE
   }

   /** Whether the form holds a complete search (the one it handed on). */
   fun hasPendingSearch(): Boolean = presenter.input.isComplete

   /** Empties the form's dates for a new search (the places stay). */
   fun reset(isClear: Boolean) {
      // With false this does nothing. With true the dates are dropped and onInputUpdated lets the
      // presenter redraw the form.
      if (isClear) {
         presenter.input.clearDates()
         presenter.onInputUpdated()
      }
   }

   /**
    * The host receives the validated input on each search click that passes both checks.
    */
   interface InputListener {
      fun onInputChanged(input: FlightSearchFormInput)
   }

   companion object {
      const val defaultFlag = 0
   }
}
