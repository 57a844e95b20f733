/*
 * Holds the flight search form state and mirrors each edit into the view. Setters update formModel
 * first and then push formatted text to the view. Date and round-trip changes funnel through
 * updateDateFields, which decides which fields are shown. On first attach the stored times are
 * redrawn and, if the setting is on, airline credits are shown from cache and then refreshed on a
 * background thread. submitSearch blocks a search whose two airports match and tracks only
 * searches it actually opens.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import com.travel.app.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import text.codec.StringDecoder
import unnamed.CreditRepository
import unnamed.DateFormatter
import unnamed.FlightSearchFormView
import unnamed.Inject
import unnamed.Logger
import unnamed.PresenterComponent
import unnamed.Router
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.StringFormatter
import unnamed.TestVisible
import unnamed.TimeType
import unnamed.Tracker
import unnamed.TrackingKeys

@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var settings: SettingsStore

    @Inject
    lateinit var creditRepository: CreditRepository

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var router: Router

    /**
     * Injection runs during construction, so every lateinit field is set before onFirstViewAttach
     * can use it.
     */
    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    /**
     * A single mutable form shared by all methods; its time params are mutated in place rather
     * than replaced.
     */
    var formModel = FlightSearchForm()

    fun submitSearch() {
        if (formModel.hasSameAirports()) {
            viewState.showSameAirportsError()
            return
        }
        viewState.openResults(formModel)
        // Tracking follows openResults and is skipped on the same-airport early return.
        trackSearch(formModel)
    }

    fun trackSearch(formModel: FlightSearchForm) {
        // The map combines the form with the tracker's id and the current user's id.
        val map = StringFormatter.buildTrackingMap(formModel, tracker.trackingId, userSession.currentUser.userId)
        val event = StringDecoder.decode("Mvm1")
        val screen = StringDecoder.decode("Mvm7")
        tracker.trackEvent(TrackingKeys.FLIGHT_SEARCH, event, screen, map)
    }

    fun setOrigin(origin: Place?) {
        formModel.setOriginCity(origin)
        viewState.setOrigin(placeName(origin))
    }

    fun setDestination(destination: Place?) {
        formModel.setDestinationCity(destination)
        viewState.setDestination(placeName(destination))
    }

    fun setOutboundHour(hour: Int) {
        formModel.getOutboundTimeParams().setAnyTime(false)
        // For hour 14 this stores 14:00:00; Joda-Time rejects hours outside 0 to 23 with an
        // exception.
        formModel.getOutboundTimeParams().setTime(LocalTime(hour, 0, 0))
        viewState.setOutboundTime(DateFormatter.formatTime(formModel.getOutboundTimeParams().getTime()))
    }

    fun setInboundHour(hour: Int) {
        formModel.getInboundTimeParams().setAnyTime(false)
        formModel.getInboundTimeParams().setTime(LocalTime(hour, 0, 0))
        viewState.setInboundTime(DateFormatter.formatTime(formModel.getInboundTimeParams().getTime()))
    }

    fun resetOutboundTime() {
        viewState.resetOutboundTime()
        // Any-time is stored as true with the time reset to midnight, so a previously chosen hour
        // does not linger.
        formModel.getOutboundTimeParams().setAnyTime(true)
        formModel.getOutboundTimeParams().setTime(LocalTime.MIDNIGHT)
    }

    fun resetInboundTime() {
        viewState.resetInboundTime()
        formModel.getInboundTimeParams().setAnyTime(true)
        formModel.getInboundTimeParams().setTime(LocalTime.MIDNIGHT)
    }

    fun showOutboundTime() {
        viewState.showOutboundTime(formModel.getOutboundTimeParams())
    }

    fun showInboundTime() {
        viewState.showInboundTime(formModel.getInboundTimeParams())
    }

    fun setTimeType(timeType: TimeType, outbound: Boolean) {
        if (outbound) {
            formModel.getOutboundTimeParams().setTimeType(timeType)
            return
        }
        formModel.getInboundTimeParams().setTimeType(timeType)
    }

    fun showDates() {
        viewState.showDates(formModel.getDepartureDate(), formModel.getReturnDate(), formModel.isRoundTrip())
    }

    fun showFormData() {
        viewState.showForm(formModel)
    }

    fun showDatePicker() {
        viewState.showDatePicker()
    }

    fun openPlaceSearch(origin: Boolean) {
        viewState.openPlaceSearch(origin)
    }

    fun swapCities() {
        // The origin is captured before setOrigin overwrites it; without that, both sides would
        // end up as the destination.
        val originCity = formModel.getOriginCity()
        setOrigin(formModel.getDestinationCity())
        setDestination(originCity)
    }

    fun setDates(departureDate: LocalDate?, returnDate: LocalDate?, roundTrip: Boolean) {
        formModel.setDepartureDate(departureDate)
        formModel.setReturnDate(returnDate)
        formModel.setRoundTrip(roundTrip)
        updateDateFields()
    }

    fun updateDateFields() {
        val departureDate = formModel.getDepartureDate()
        val inboundDate = formModel.getReturnDate()
        val isRoundTrip = formModel.isRoundTrip()
        // Without a departure date every date is cleared, and the return skips the outbound time
        // check below.
        if (departureDate == null) {
            formModel.clearDates()
            viewState.setRoundTrip(isRoundTrip)
            viewState.clearDateFields()
            viewState.hideReturnDate()
            return
        } else if (!isRoundTrip) {
            viewState.setDepartureDate(formatDate(departureDate))
            viewState.hideReturnDate()
            // Switching to one-way drops any return date, so a later switch back shows the
            // empty-date text for the return.
            formModel.setReturnDate(null)
        } else {
            viewState.setDates(formatDate(departureDate), formatDate(inboundDate))
            // The inbound time field is hidden only when a specific inbound time is set, not for
            // any-time.
            if (!formModel.getInboundTimeParams().isAnyTime()) {
                viewState.hideInboundTime()
            }
        }
        if (!formModel.getOutboundTimeParams().isAnyTime()) {
            viewState.hideOutboundTime()
        }
    }

    fun setRoundTrip(roundTrip: Boolean) {
        // Returning on an unchanged value skips updateDateFields, which would otherwise reapply
        // field visibility and, for one-way, null the return date again.
        if (formModel.isRoundTrip() == roundTrip) {
            return
        }
        formModel.setRoundTrip(roundTrip)
        updateDateFields()
    }

    fun setSearchOptions(flightSearchOptions: FlightSearchOptions?) {
        formModel.setFlightSearchOptions(flightSearchOptions)
        viewState.clearErrors()
        viewState.setSearchOptions(flightSearchOptions)
    }

    fun updateSearchButton() {
        viewState.clearErrors()
        // The button follows formModel.isComplete(); errors are cleared on every call regardless
        // of the result.
        if (!formModel.isComplete()) {
            viewState.disableSearchButton()
        } else {
            viewState.enableSearchButton()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initialize()
    }

    fun showErrorDialog() {
        viewState.showErrorDialog()
    }

    @TestVisible
    fun initialize() {
        restoreTimes()
        if (settings.isAirlineCreditsEnabled()) {
            loadCredits()
        }
    }

    fun restoreTimes() {
        // Each direction is redrawn from its stored state, either as reset or as a formatted time.
        if (formModel.getOutboundTimeParams().isAnyTime()) {
            viewState.resetOutboundTime()
        } else {
            viewState.setOutboundTime(DateFormatter.formatTime(formModel.getOutboundTimeParams().getTime()))
        }
        if (formModel.getInboundTimeParams().isAnyTime()) {
            viewState.resetInboundTime()
        } else {
            viewState.setInboundTime(DateFormatter.formatTime(formModel.getInboundTimeParams().getTime()))
        }
        // The clock preference is copied from settings into both time params on every call.
        formModel.getOutboundTimeParams().setUse24Hour(settings.is24HourClock())
        formModel.getInboundTimeParams().setUse24Hour(settings.is24HourClock())
    }

    fun placeName(place: Place?): String {
        // A null place shows a decoded placeholder instead of a name.
        if (place == null) return StringDecoder.decode("MvmQ")
        return place.getName()
    }

    fun formatDate(date: LocalDate?): String {
        return if (date != null) {
            // The date is given the current time of day to form a DateTime, which is then
            // formatted with a decoded pattern.
            DateFormatter.format(date.toDateTimeAtCurrentTime(), StringDecoder.decode("MvmD"))
        } else {
            StringDecoder.decode("Mvmv")
        }
    }

    fun loadCredits() {
        // first is cleared only when cached credits were shown, so the fetch callback tracks its
        // action only if the cache was empty.
        val first = AtomicBoolean(true)
        // Show the cached credits right away, then refresh them from the repository
        val credits = creditRepository.cachedCredits
        if (!credits.isEmpty()) {
            viewState.showCredits(credits.size)
            if (first.getAndSet(false)) {
                tracker.trackAction(StringDecoder.decode("Mvm9"), StringDecoder.decode("MvmS"))
            }
        }
        val subscribe = creditRepository.fetchCredits(userSession.getAccountId())
            .map { response: AirlineCreditsResponse -> response.component1().getFilteredSortedAirlineCreditViewModels() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded ->
                if (!loaded.isEmpty()) {
                    // The count is shown only when storeCredits returns true; an empty result
                    // hides credits even if cached ones were shown.
                    if (creditRepository.storeCredits(loaded)) {
                        viewState.showCredits(loaded.size)
                        if (first.get()) {
                            tracker.trackAction(StringDecoder.decode("Mvm2"), StringDecoder.decode("Mvmi"))
                        }
                    }
                } else {
                    viewState.hideCredits()
                }
            }, { error ->
                Logger.e(error, StringDecoder.decode("Mvmw"))
            })
        // Errors are only logged, so cached credits stay on screen; the subscription is kept in
        // disposables with the presenter's others.
        disposables.add(subscribe)
    }
}
