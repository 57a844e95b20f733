/*
 * Holds one mutable FlightSearchFormModel that every handler edits, mirroring each change to
 * FlightSearchFormView. On first attach, initForm pushes the stored time choices and configured
 * search windows to the view. When seat maps are enabled in settings, it also shows cached airline
 * credits and then refreshes them from the network on an io thread, delivering the result on the
 * main thread. Date, trip-type and round-trip changes all pass through updateDates, which keeps
 * the return date consistent with the trip type. A search is refused when both airports are the
 * same; otherwise the view navigates with the model and the search is tracked.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import moxy.InjectViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.dravavo.app.presenter.BasePresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import crypto.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AuthManager
import unnamed.ConfigManager
import unnamed.CreditRepository
import unnamed.DateFormatUtil
import unnamed.DispatcherProvider
import unnamed.FlightSearchFormView
import unnamed.Logger
import unnamed.ParamBuilder
import unnamed.TimeType
import unnamed.TrackingEvent

@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {
    init {
        appComponent.injectFlightSearchFormMembers(this)
    }

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var settings: ConfigManager

    @Inject
    lateinit var creditRepository: CreditRepository

    @Inject
    lateinit var userSession: AuthManager
    @Inject
    lateinit var creditStore: DispatcherProvider

    /**
     * This exact instance is what navigateToResults, showFormModel and trackSearch receive.
     */
    var formModel = FlightSearchFormModel()

    fun onOriginChanged(origin: Place?) {
        formModel.originCity = origin
        // A null place clears the stored city and shows the fixed fallback text from placeName.
        viewState.setOriginName(placeName(origin))
    }

    fun onDestinationChanged(destination: Place?) {
        formModel.destinationCity = destination
        viewState.setDestinationName(placeName(destination))
    }

    fun openPlacePicker(forOrigin: Boolean) = viewState.openPlacePicker(forOrigin)

    /**
     * Stores the raw values first; updateDates then reconciles them, for example by nulling the
     * return date on a one-way trip.
     */
    fun onDatesSelected(departure: LocalDate?, `return`: LocalDate?, roundTrip: Boolean) {
        formModel.departureDate = departure
        formModel.returnDate = `return`
        formModel.isRoundTrip = roundTrip

        updateDates()
    }

    fun onSearchClicked() {
        when {
            // Only airport equality is checked here; completeness is handled separately by
            // updateFormState enabling or disabling search.
            formModel.hasSameAirports() -> viewState.showSameAirportsError()
            else -> {
                viewState.navigateToResults(formModel)

                // Tracking runs after navigation and reads the same model, including any state
                // changed in between.
                trackSearch(formModel)
            }
        }
    }

    fun onSearchOptionsChanged(flightSearchOptions: TravelerOptions?) {
        formModel.flightSearchOptions = flightSearchOptions
        viewState.clearValidation()
        viewState.setTravelerOptions(flightSearchOptions)
    }

    fun showDates() =
        viewState.showDatePicker(formModel.departureDate, formModel.returnDate, formModel.isRoundTrip)

    fun showPlaceList() = viewState.showPlaceList()

    fun showTravelerSelector() = viewState.showTravelerSelector()

    fun showInboundTimes() = viewState.showInboundTimePicker(formModel.inboundTimeParams)

    fun showOutboundTimes() = viewState.showOutboundTimePicker(formModel.outboundTimeParams)

    fun showFormModel() = viewState.showFormModel(formModel)

    /**
     * Both values are read before either setter runs; otherwise the second call would read the
     * already replaced origin. Origin A and destination B become origin B and destination A, and a
     * null on either side is swapped too.
     */
    fun swapPlaces() {
        val newDestination = formModel.originCity
        val newOrigin = formModel.destinationCity

        onOriginChanged(newOrigin)
        onDestinationChanged(newDestination)
    }

    /**
     * Joda LocalTime throws for an hour outside 0 to 23; an hour of 14 is stored and shown as
     * 14:00.
     */
    fun onOutboundHourChanged(hour: Int) {
        formModel.outboundTimeParams.anyTime = false
        formModel.outboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.setOutboundTime(DateFormatUtil.formatTime(formModel.outboundTimeParams.time))
    }

    fun onInboundHourChanged(hour: Int) {
        formModel.inboundTimeParams.anyTime = false
        formModel.inboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.setInboundTime(DateFormatUtil.formatTime(formModel.inboundTimeParams.time))
    }

    /**
     * Midnight is only a placeholder while anyTime is true, because applyFormState shows "any
     * time" instead of formatting the stored value.
     */
    fun onOutboundAnyTime() {
        viewState.setOutboundAnyTime()
        formModel.outboundTimeParams.anyTime = true
        formModel.outboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun onInboundAnyTime() {
        viewState.setInboundAnyTime()
        formModel.inboundTimeParams.anyTime = true
        formModel.inboundTimeParams.time = LocalTime.MIDNIGHT
    }

    /**
     * Only the model changes here; no view update follows.
     */
    fun onTimeTypeChanged(timeType: TimeType, outbound: Boolean) {
        if (outbound) {
            formModel.outboundTimeParams.timeType = timeType
        } else {
            formModel.inboundTimeParams.timeType = timeType
        }
    }

    /**
     * A null departure clears both dates and the return display whatever the trip type. A one-way
     * trip shows only the departure and drops any return date. A round trip with no return date
     * still shows a range, and formatDate supplies its fallback text for the missing end.
     */
    fun updateDates() {
        val departureDate = formModel.departureDate
        val returnDate = formModel.returnDate
        val roundTrip = formModel.isRoundTrip
        when (departureDate) {
            null -> {
                formModel.clearDates()
                viewState.resetDates(roundTrip)
                viewState.clearDates()
                viewState.hideReturnDate()
            }
            else -> {
                if (!roundTrip) {
                    viewState.setDepartureDate(formatDate(departureDate))
                    viewState.hideReturnDate()
                    formModel.returnDate = null
                } else {
                    viewState.setDateRange(
                        formatDate(departureDate),
                        formatDate(returnDate)
                    )
                    // The inbound time row appears only for round trips where a specific inbound
                    // time has been chosen.
                    if (!formModel.inboundTimeParams.anyTime) {
                        viewState.showInboundTime()
                    }
                }
                if (!formModel.outboundTimeParams.anyTime) {
                    viewState.hideOutboundTime()
                }
            }
        }
    }

    fun onRoundTripChanged(roundTrip: Boolean) {
        // An unchanged value skips updateDates, so repeated toggles to the same state do not
        // redraw the dates.
        if (formModel.isRoundTrip != roundTrip) {
            formModel.isRoundTrip = roundTrip
            updateDates()
        }
    }

    fun updateFormState() {
        viewState.clearValidation()
        if (formModel.isComplete) {
            viewState.enableSearch()
        } else {
            viewState.disableSearch()
        }
    }

    /**
     * The flag lives only for this call. It starts true and is cleared once the cached credits
     * have been tracked, so the network event below fires only when the cache was empty when this
     * call began.
     */
    fun loadCredits() {
        // Cleared once the cached credits have been tracked, so the event is sent only once
        val loadCredits = AtomicBoolean(true)

        if (creditRepository.credits.isNotEmpty()) {
            // The cached count is shown at once, before the network result arrives.
            viewState.showCreditCount(creditRepository.credits.size)
            if (loadCredits.get()) {
                analytics.trackRecord(StringDecoder.decode("VwV8"), StringDecoder.decode("VwVe"))
                loadCredits.set(false)
            }
        }

        // The fetch runs on the io scheduler and results arrive on the main thread; the
        // subscription is added to disposables, and errors are only logged.
        creditRepository
            .fetchCredits(userSession.getUserIdentifier())
            .map { (airlineCredits) -> getFilteredSortedAirlineCreditViewModels(airlineCredits) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ credits ->
                if (credits.isNotEmpty()) {
                    // When updateCredits returns false, neither the count nor the event is
                    // updated.
                    if (creditRepository.updateCredits(credits)) {
                        viewState.showCreditCount(credits.size)

                        if (loadCredits.get()) {
                            analytics.trackRecord(
                                StringDecoder.decode("Vwv"), StringDecoder.decode("VwC")
                            )
                        }
                    }
                } else {
                    // An empty fetch shows the no-credits state even if a cached count was
                    // displayed earlier.
                    viewState.showNoCredits()
                }
            }, { throwable ->
                Logger.e(throwable, StringDecoder.decode("Vwh"))
            }).also { disposables.add(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initForm()
    }

    fun applyFormState() {
        if (formModel.outboundTimeParams.anyTime) {
            viewState.setOutboundAnyTime()
        } else {
            viewState.setOutboundTime(DateFormatUtil.formatTime(formModel.outboundTimeParams.time))
        }

        if (formModel.inboundTimeParams.anyTime) {
            viewState.setInboundAnyTime()
        } else {
            viewState.setInboundTime(DateFormatUtil.formatTime(formModel.inboundTimeParams.time))
        }

        // Both legs take the same window from settings, and it is written on every initForm call.
        formModel.outboundTimeParams.searchWindow = settings.getFlightSearchWindow()
        formModel.inboundTimeParams.searchWindow = settings.getFlightSearchWindow()
    }

    fun initForm() {
        applyFormState()

        // Credits load only when the seat map setting is on; otherwise no credit count or
        // no-credits state is ever shown.
        if (settings.isSeatMapEnabled) {
            loadCredits()
        }
    }

    fun placeName(place: Place?): String {
        return if (place != null) place.name else StringDecoder.decode("VwVI")
    }

    fun trackSearch(formModel: FlightSearchFormModel) {
        // The tracking parameters combine the form model, the analytics session id and the current
        // user's id.
        val params = ParamBuilder.buildSearchParams(formModel, analytics.getSessionId(), userSession.currentUser().userId)
        analytics.sendTracked(TrackingEvent.FLIGHT_SEARCH, StringDecoder.decode("VwVT"), StringDecoder.decode("VwVR"), params)
    }

    fun formatDate(date: LocalDate?): String =
        if (date != null) {
            // The date is turned into a date-time at the current time of day, then formatted with
            // a fixed pattern.
            DateFormatUtil.formatDate(date.toDateTimeAtCurrentTime(), StringDecoder.decode("VwVn"))
        } else {
            StringDecoder.decode("VwVE")
        }
}
