/*
 * Drives a flight search form. It keeps the form state in a mutable `FlightSearchFormInput`,
 * applies user events such as dates, hours, cities and options to it, and pushes the matching
 * display calls to the view state. All date changes go through `updateDateViews`, which also drops
 * the return date on one-way trips and switches the time pickers on or off. On first view attach
 * it refreshes the time views and, if the flag allows, fetches airline credits on the io
 * scheduler, shows them on the main thread and adds the subscription to the inherited
 * `disposables`. A submit is rejected when both airports are the same; otherwise the search starts
 * and is tracked.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import com.travel.app.presenter.BasePresenter
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber
import unnamed.AirlineCreditsRepository
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.DateTimeFormatUtils
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.FlightSearchFormView
import unnamed.FlightSearchTracking
import unnamed.RequiresMainThread
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.TimeType
import unnamed.TripCategory
import util.text.StringDecoder

@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {

  @Inject
  lateinit var tracker: CarAnalytics

  @Inject
  lateinit var userPreferences: FeatureFlags

  @Inject
  lateinit var airlineCredits: AirlineCreditsRepository

  @Inject
  lateinit var userSession: BookingProvider

  @Inject
  lateinit var dispatcherProvider: DispatcherProvider

  var formModel: FlightSearchFormInput = FlightSearchFormInput()

  /**
   * Injection runs in `init`, so the `lateinit` fields are set before `onFirstViewAttach` or any
   * event method reads them.
   */
  init {
    (component() as AppComponent.PresenterInjector).inject(this)
  }

  /**
   * The search button depends only on `formModel.isComplete`, and focus is cleared before it is
   * updated.
   */
  fun showSubmitState() {
    viewState.clearFocus()
    if (formModel.isComplete) {
      viewState.enableSearch()
    } else {
      viewState.disableSearch()
    }
  }

  /**
   * A null date gives a fixed placeholder text instead of a formatted date, so `formatDate(ret)`
   * is safe for a missing return date.
   */
  fun formatDate(date: LocalDate?): String =
      if (date != null) {
        DateTimeFormatUtils.formatDateTime(date.toDateTimeAtCurrentTime(), StringDecoder.decode("DYgE"))
      } else {
        StringDecoder.decode("DYgZ")
      }

  fun updateTimeViews() {
    if (formModel.outboundTimeParams.isDefaultTime) {
      viewState.showAnyOutboundTime()
    } else {
      viewState.showOutboundTime(DateTimeFormatUtils.formatTime(formModel.outboundTimeParams.time))
    }
    if (formModel.inboundTimeParams.isDefaultTime) {
      viewState.showAnyInboundTime()
    } else {
      viewState.showInboundTime(DateTimeFormatUtils.formatTime(formModel.inboundTimeParams.time))
    }
    // The time-range flag is copied from preferences on every refresh, so a changed preference
    // takes effect the next time this runs.
    formModel.outboundTimeParams.timeRangeEnabled = userPreferences.timeRangeEnabled()
    formModel.inboundTimeParams.timeRangeEnabled = userPreferences.timeRangeEnabled()
  }

  /**
   * The departure date picks the branch. With no departure, both dates are cleared and both time
   * pickers are disabled, even if a return date was set. A one-way trip with a departure drops any
   * return date, so switching back to round trip shows the return as the placeholder.
   */
  fun updateDateViews() {
    val departure = formModel.departureDate
    val ret = formModel.returnDate
    val roundTrip = formModel.isRoundTrip

    when {
      departure != null -> {
        if (!roundTrip) {
          viewState.showOneWayDate(formatDate(departure))
          viewState.disableInboundTime()
          formModel.returnDate = null
        } else {
          viewState.showRoundTripDates(formatDate(departure), formatDate(ret))
          // Time pickers are enabled whenever the dates are set, so a time can be chosen even
          // while the default time is still in place.
          viewState.enableInboundTime()
        }

        viewState.enableOutboundTime()
      }
      else -> {
        formModel.clearDates()

        viewState.showEmptyDates(roundTrip)
        viewState.disableOutboundTime()
        viewState.disableInboundTime()
      }
    }
  }

  /**
   * The parameter shadows the `formModel` field, so the tracked data comes from the argument that
   * is passed in.
   */
  fun trackSearch(formModel: FlightSearchFormInput) {
    tracker.trackEvent(
        category = TripCategory.FLIGHT,
        action = StringDecoder.decode("DYgo"),
        label = StringDecoder.decode("DYgb"),
        data = FlightSearchTracking.buildSearchData(formModel,
            tracker.pageName(),
            userSession.currentUser().userId,
        )
    )
  }

  fun onRoundTripChanged(roundTrip: Boolean) {
    // Setting the same value returns early, so no view update runs.
    if (formModel.isRoundTrip == roundTrip) return
    formModel.isRoundTrip = roundTrip

    updateDateViews()
  }

  fun placeName(place: Place?): String =
      if (place != null) place.name else StringDecoder.decode("DYg5")

  fun swapCities() {
    // The origin is saved first because `applyOriginCity` overwrites it; both fields are then
    // redrawn through the apply methods.
    val originCity = formModel.originCity
    applyOriginCity(formModel.destinationCity)
    applyDestinationCity(originCity)
  }

  //region Events

  fun setDates(departureDate: LocalDate?, returnDate: LocalDate?, roundTrip: Boolean) {
    formModel.departureDate = departureDate
    formModel.returnDate = returnDate
    formModel.isRoundTrip = roundTrip
    updateDateViews()
  }

  /**
   * The hour becomes a whole-hour time: for example, 14 gives 14:00:00. Joda throws for an hour
   * outside 0–23.
   */
  fun setOutboundTime(hour: Int) {
    formModel.outboundTimeParams.isDefaultTime = false
    formModel.outboundTimeParams.time = LocalTime(hour, 0, 0)
    viewState.showOutboundTime(DateTimeFormatUtils.formatTime(formModel.outboundTimeParams.time))
  }

  fun setInboundTime(hour: Int) {
    formModel.inboundTimeParams.isDefaultTime = false
    formModel.inboundTimeParams.time = LocalTime(hour, 0, 0)
    viewState.showInboundTime(DateTimeFormatUtils.formatTime(formModel.inboundTimeParams.time))
  }

  /**
   * Resetting restores the default flag and midnight, which `updateTimeViews` shows as "any time".
   */
  fun resetInboundTime() {
    viewState.showAnyInboundTime()
    formModel.inboundTimeParams.isDefaultTime = true
    formModel.inboundTimeParams.time = LocalTime.MIDNIGHT
  }

  fun resetOutboundTime() {
    viewState.showAnyOutboundTime()
    formModel.outboundTimeParams.isDefaultTime = true
    formModel.outboundTimeParams.time = LocalTime.MIDNIGHT
  }

  fun applyOriginCity(origin: Place?) {
    formModel.originCity = origin
    viewState.showOrigin(placeName(origin))
  }

  fun applyDestinationCity(destination: Place?) {
    formModel.destinationCity = destination
    viewState.showDestination(placeName(destination))
  }

  fun setOriginFocus(origin: Boolean) = viewState.focusPlaceField(origin)

  fun onClearOrigin() = viewState.clearOrigin()

  fun showFormModel() = viewState.renderForm(formModel)

  fun showDates() = viewState.showDatePicker(formModel.departureDate, formModel.returnDate, formModel.isRoundTrip)

  fun showInboundTimeParams() = viewState.showInboundTimePicker(formModel.inboundTimeParams)

  fun showOutboundTimeParams() = viewState.showOutboundTimePicker(formModel.outboundTimeParams)

  /**
   * Only the model changes here; the view is not updated.
   */
  fun setTimeType(timeType: TimeType, outbound: Boolean) {
    if (outbound) {
      formModel.outboundTimeParams.timeType = timeType
    } else {
      formModel.inboundTimeParams.timeType = timeType
    }
  }

  fun submitSearch() {
    // The same-airport check comes first. Tracking runs only after `startSearch` has been given
    // the model.
    if (formModel.hasSameAirports()) {
      viewState.showSameAirportsError()
    } else {
      viewState.startSearch(formModel)
      trackSearch(formModel)
    }
  }

  fun applyFlightSearchOptions(flightSearchOptions: FlightSearchOptions?) {
    formModel.flightSearchOptions = flightSearchOptions
    viewState.clearFocus()
    viewState.showSelectedSearchOptions(flightSearchOptions)
  }

  fun openSearchOptions() = viewState.showSearchOptions()

  //endregion

  fun loadAirlineCredits() {
    // `firstLoad` is local to each call, so every call of this method can send the first-load
    // event again. Cached credits are shown through `trackLoaded` before the fetch finishes.
    val firstLoad = AtomicBoolean(true)

    fun trackLoaded() {
      if (airlineCredits.credits.isNotEmpty()) {
        viewState.showAirlineCredits(airlineCredits.credits.size)
        if (firstLoad.get()) {
          tracker.trackAction(StringDecoder.decode("DYgf"), StringDecoder.decode("DYgM"))
          firstLoad.set(false)
        }
      }
    }

    trackLoaded()

    val disposable = airlineCredits
        .fetchCredits(userSession.accountId())
        .map { (credits) -> getFilteredSortedAirlineCreditViewModels(credits) }
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerFactory.mainThread())
        .subscribe({
          if (it.isNotEmpty()) {
            // The view is redrawn only when `updateIfChanged` reports a change. This second event
            // fires only if `trackLoaded` found no cached credits, because otherwise it has
            // already cleared `firstLoad`.
            if (airlineCredits.updateIfChanged(it)) {

              viewState.showAirlineCredits(it.size)
              if (firstLoad.get()) tracker.trackAction(StringDecoder.decode("DYg1"), StringDecoder.decode("DYgr"))
            }
          } else {
            // An empty result hides the section, but the repository is not updated.
            viewState.hideAirlineCredits()
          }
        }, { Timber.e(it, StringDecoder.decode("DY3")) })

    disposables.add(disposable)
  }

  @RequiresMainThread
  fun initForm() {
    updateTimeViews()
    if (userPreferences.isAirlineCreditsEnabled()) {
      loadAirlineCredits()
    }
  }

  /**
   * Moxy calls this once for each presenter, not on every reattach, so the form is initialised
   * once.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    initForm()
  }
}
