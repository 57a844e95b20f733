/*
 * Holds one mutable FlightSearchForm and keeps the search form view in step with it. Each setter
 * writes to searchForm and then pushes formatted text to the view. updateDateFields and
 * restoreTimes rebuild the date and time widgets from that model. On first attach, initForm
 * restores the times and, if the preference store allows it, loads airline credits: cached values
 * are shown at once, and a fetch on the io scheduler is delivered on the main thread. A search is
 * submitted and tracked only when the form does not have the same airports at both ends.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import com.travel.app.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber
import unnamed.AnalyticsCategory
import unnamed.AppInjector
import unnamed.CreditsRepository
import unnamed.DateFormatter
import unnamed.FlightSearchFormView
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SearchResults
import unnamed.Session
import unnamed.TimeType
import unnamed.TrackingParams
import util.strings.StringDecoder

@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {

    @Inject
    lateinit var tracker: SearchFormRouter

    @Inject
    lateinit var userSettings: PreferenceStore

    @Inject
    lateinit var searchResults: SearchResults

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var creditsRepository: CreditsRepository

    init {
        (component() as AppInjector.AppComponentBuilder).inject(this)
    }

    /**
     * This is the single state shared by all methods. Each method reads from it or writes to it
     * directly, and it outlives view recreation because it lives in the presenter.
     */
    var searchForm = FlightSearchForm()

    /**
     * A null date produces a fixed placeholder text instead of a formatted date, so the view
     * always receives a string.
     */
    fun formatDate(date: LocalDate?): String =
        if (date != null) {
            DateFormatter.format(date.toDateTimeAtCurrentTime(), StringDecoder.decode("xmoJ"))
        } else {
            StringDecoder.decode("xmoQ")
        }

    fun placeName(place: Place?): String =
        if (place != null) place.name else StringDecoder.decode("xmoE")

    fun loadCredits() {
        // The flag is created anew on each call, so it is always true when the cached branch runs.
        // The event after the fetch fires only when the cache was empty at the start of this call.
        val firstLoad = AtomicBoolean(true)
        // Cached credits are shown at once, before the network result arrives.
        if (searchResults.credits.isNotEmpty()) {
            viewState.showResultsCount(searchResults.credits.size)
            if (firstLoad.get()) {
                tracker.trackAction(StringDecoder.decode("xmok"), StringDecoder.decode("xmoc"))
                firstLoad.set(false)
            }
        }
        // The subscription goes into disposables, which ties its lifetime to the presenter.
        disposables.add(
            searchResults
                .fetchCredits(session.accountId)
                .map { (airlineCredits): AirlineCreditsResponse ->
                    airlineCredits.getFilteredSortedAirlineCreditViewModels()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ creditViewModels ->
                    if (creditViewModels.isNotEmpty()) {
                        // The count is updated only when storeCredits returns true.
                        if (searchResults.storeCredits(creditViewModels)) {
                            viewState.showResultsCount(creditViewModels.size)
                            if (firstLoad.get()) {
                                tracker.trackAction(StringDecoder.decode("xmoK"), StringDecoder.decode("xmoq"))
                            }
                        }
                    } else {
                        // An empty fetch result shows the empty state even if cached credits were
                        // displayed a moment earlier.
                        viewState.showEmptyResults()
                    }
                },
                    { throwable -> Timber.e(throwable, StringDecoder.decode("xmos")) }
                )
        )
    }

    fun initForm() {
        restoreTimes()
        if (userSettings.shouldLoadCredits()) {
            loadCredits()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initForm()
    }

    /**
     * All three fields are written before updateDateFields runs. If departure is null, that call
     * clears the dates again.
     */
    fun setDates(departureDate: LocalDate?, returnDate: LocalDate?, roundTrip: Boolean) {
        searchForm.departureDate = departureDate
        searchForm.returnDate = returnDate
        searchForm.isRoundTrip = roundTrip
        updateDateFields()
    }

    fun showDates() {
        viewState.setDates(searchForm.departureDate, searchForm.returnDate, searchForm.isRoundTrip)
    }

    /**
     * The method does nothing when the value is unchanged, which avoids redrawing the date fields.
     */
    fun setRoundTrip(roundTrip: Boolean) {
        if (searchForm.isRoundTrip != roundTrip) {
            searchForm.isRoundTrip = roundTrip
            updateDateFields()
        }
    }

    fun setPickingOrigin(origin: Boolean) {
        viewState.setPickingOrigin(origin)
    }

    fun showPlaceSearch() {
        viewState.openPlaceSearch()
    }

    fun setOrigin(origin: Place?) {
        searchForm.originCity = origin
        viewState.showOrigin(placeName(origin))
    }

    fun setDestination(destination: Place?) {
        searchForm.destinationCity = destination
        viewState.showDestination(placeName(destination))
    }

    /**
     * The hour becomes a whole-hour LocalTime, so 14 gives 14:00:00. Joda rejects hours outside 0
     * to 23 with an exception.
     */
    fun setOutboundHour(hour: Int) {
        searchForm.outboundTimeParams.anyTime = false
        searchForm.outboundTimeParams.setTime(LocalTime(hour, 0, 0))
        viewState.showOutboundTime(DateFormatter.formatTime(searchForm.outboundTimeParams.time))
    }

    /**
     * The view is reset before the model, and the time is set back to midnight together with
     * anyTime being true.
     */
    fun resetOutboundTime() {
        viewState.resetOutboundTime()
        searchForm.outboundTimeParams.anyTime = true
        searchForm.outboundTimeParams.setTime(LocalTime.MIDNIGHT)

    }

    fun showOutboundTimeParams() {
        viewState.showOutboundTimeParams(searchForm.outboundTimeParams)
    }

    fun setInboundHour(hour: Int) {
        searchForm.inboundTimeParams.anyTime = false
        searchForm.inboundTimeParams.setTime(LocalTime(hour, 0, 0))
        viewState.showInboundTime(DateFormatter.formatTime(searchForm.inboundTimeParams.time))
    }

    fun resetInboundTime() {
        viewState.resetInboundTime()
        searchForm.inboundTimeParams.anyTime = true
        searchForm.inboundTimeParams.setTime(LocalTime.MIDNIGHT)
    }

    fun showInboundTimeParams() {
        viewState.showInboundTimeParams(searchForm.inboundTimeParams)
    }

    /**
     * The origin is saved first because setOrigin overwrites it before setDestination runs.
     */
    fun swapCities() {
        val origin = searchForm.originCity
        setOrigin(searchForm.destinationCity)
        setDestination(origin)
    }


    /**
     * For a one-way trip, the return date is dropped from the model. For a round trip, the return
     * date is kept and may be null, in which case formatDate shows the placeholder. The reset
     * controls for the times are refreshed only for times that were set explicitly.
     */
    fun updateDateFields() {
        val start = searchForm.departureDate
        val end = searchForm.returnDate
        val roundTrip = searchForm.isRoundTrip
        if (start != null) {
            if (!roundTrip) {
                viewState.showDepartureDate(formatDate(start))
                viewState.hideReturnDate()
                searchForm.returnDate = null
            } else {
                viewState.showRoundTripDates(formatDate(start), formatDate(end))
                if (!searchForm.inboundTimeParams.anyTime) viewState.updateInboundTimeReset()
            }
            if (!searchForm.outboundTimeParams.anyTime) viewState.updateOutboundTimeReset()
        } else {
            searchForm.clearDates()
            viewState.setRoundTripMode(roundTrip)
            viewState.clearDateFields()
            viewState.hideReturnDate()
        }
    }

    /**
     * The complete state is reset before submit is enabled or disabled, so the button always
     * reflects searchForm.isComplete at the moment of the call.
     */
    fun updateCompleteState() {
        viewState.resetCompleteState()
        if (searchForm.isComplete) {
            viewState.enableSubmit()
        } else {
            viewState.disableSubmit()
        }
    }

    /**
     * The times are displayed from the model before the clock format is copied from the
     * preferences. The format only affects later uses of these params.
     */
    fun restoreTimes() {
        if (searchForm.outboundTimeParams.anyTime) {
            viewState.resetOutboundTime()
        } else {
            viewState.showOutboundTime(DateFormatter.formatTime(searchForm.outboundTimeParams.time))
        }
        if (searchForm.inboundTimeParams.anyTime) {
            viewState.resetInboundTime()
        } else {
            viewState.showInboundTime(DateFormatter.formatTime(searchForm.inboundTimeParams.time))
        }

        searchForm.outboundTimeParams.is24HourClock = userSettings.is24HourClock()
        searchForm.inboundTimeParams.is24HourClock = userSettings.is24HourClock()
    }

    /**
     * The same-airports check returns early, so such a search is neither submitted nor tracked.
     */
    fun submitSearch() {
        if (searchForm.hasSameAirports()) {
            viewState.showSameAirportsError()
            return
        }
        viewState.submitSearch(searchForm)
        trackSearch(searchForm)
    }

    fun showOptionsPicker() {
        viewState.openOptionsPicker()
    }

    /**
     * A null value clears the options, and the view is still told to show the selection.
     */
    fun setOptions(options: FlightSearchOptions?) {
        searchForm.flightSearchOptions = options
        viewState.resetCompleteState()
        viewState.showSelectedOptions(options)
    }

    fun showFormState() {
        viewState.renderForm(searchForm)
    }

    /**
     * A true value targets the outbound leg and a false value targets the inbound leg.
     */
    fun setTimeType(timeType: TimeType, startTime: Boolean) {
        if (startTime) {
            searchForm.outboundTimeParams.timeType = timeType
        } else {
            searchForm.inboundTimeParams.timeType = timeType
        }
    }

    /**
     * The parameters combine the form with the tracker's id and the id of the current user.
     * Reading session.user assumes that a user is set.
     */
    fun trackSearch(formModel: FlightSearchForm) {
        val params = TrackingParams.create(formModel, tracker.trackingId, session.user.userId)
        tracker.trackWithParams(
            AnalyticsCategory.FLIGHT_SEARCH,
            StringDecoder.decode("xmol"),
            StringDecoder.decode("xmoM"), params
        )
    }
}
