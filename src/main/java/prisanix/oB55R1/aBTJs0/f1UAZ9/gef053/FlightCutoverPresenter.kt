/*
 * Presenter for a flight search screen that fetches an advisory count for the given search and
 * shows it once. On first attach it shows loading, starts the advisory fetch and starts a timer
 * that hides loading. The count is shown only after two things have both happened: the fetch has
 * succeeded and submitSearch has been called. Whichever of the two comes second shows it, and the
 * shared flags make sure it is shown just once. submitSearch also saves the search and both
 * endpoint cities to the store.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import com.dravavo.app.entity.Place
import com.travel.app.flight.data.params.FlightSearchParams
import com.travel.app.mvp.BasePresenter
import com.travel.util.text.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryUseCase
import unnamed.FlightCutoverView
import unnamed.Leg
import unnamed.Location
import unnamed.PresenterComponent
import unnamed.SearchRequest
import unnamed.SearchStore
import unnamed.SearchType
import unnamed.TravelClass
import unnamed.Tracker

@InjectViewState
class FlightCutoverPresenter(private val searchData: FlightSearchParams) : BasePresenter<FlightCutoverView>() {
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var advisoryUseCase: AdvisoryUseCase
    @Inject lateinit var searchStore: SearchStore

    /**
     * -1 means there is no count yet or the fetch failed.
     */
    var advisoryCount = -1
    /**
     * Both submitSearch and the fetch coroutine can reach showAdvisoryCount, so this flag keeps it
     * to a single call.
     */
    var advisoryShown = false
    var searchStarted = false
    var resultsLoaded = false

    /**
     * The lateinit fields throw if they are read before this injection runs.
     */
    init {
        (presenterComponent() as PresenterComponent.Builder).inject(this)
    }

    override fun onFirstViewAttach() = firstViewAttach()

    fun firstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        checkAdvisories(searchData)
        // Hides loading after the timeout whatever the fetch outcome, so hideLoading may run
        // twice.
        presenterScope.launch {
            delay(LOADING_TIMEOUT)
            viewState.hideLoading()
        }
    }

    fun trackScreen() {
        tracker.trackEvent(category = StringDecoder.decode("MvKz"), action = StringDecoder.decode("MvKl"))
        viewState.showScreen()
    }

    fun submitSearch() {
        searchStarted = true
        // If the fetch finished first, resultsLoaded is true and the count is shown here; if
        // submit comes first, checkAdvisories shows it instead.
        if (resultsLoaded && !advisoryShown) {
            advisoryShown = true
            viewState.showAdvisoryCount(advisoryCount)
            viewState.hideLoading()
        }
        searchStore.saveSearch(searchData)
        searchStore.saveLocation(searchData.originCity, SearchStore.Endpoint.ORIGIN)
        searchStore.saveLocation(searchData.destinationCity, SearchStore.Endpoint.DESTINATION)
    }

    private fun checkAdvisories(searchData: FlightSearchParams) {
        presenterScope.launch {
            // Any exception becomes -1, so on failure resultsLoaded stays false and only the
            // timeout removes the loading state.
            advisoryCount = runCatching {
                advisoryUseCase.fetchAdvisoryCount(buildRequest(searchData))
            }.getOrDefault(-1)
            // A count of -1 returned by the use case is treated the same as a failure.
            if (advisoryCount != -1) {
                resultsLoaded = true
                if (searchStarted && !advisoryShown) {
                    advisoryShown = true
                    viewState.showAdvisoryCount(advisoryCount)
                    viewState.hideLoading()
                }
            }
        }
    }

    private fun buildRequest(searchData: FlightSearchParams): SearchRequest {
        val originLocation = toLocation(searchData.originCity)
        val destinationLocation = toLocation(searchData.destinationCity)
        val isRoundTrip = searchData.flightSearchFormInput.isRoundTrip

        var legs: List<Leg>

        // A round trip gives two legs in opposite directions, each from the departure date to the
        // day after the return date. One way gives a single leg ending the day after departure.
        if (isRoundTrip) {
            legs = listOf(
                    Leg(
                            startDate = searchData.departureDate,
                            endDate = searchData.returnDate.plusDays(1),
                            travelClass = TravelClass.ECONOMY,
                            originLocation = destinationLocation,
                            destinationLocation = originLocation
                    ),
                    Leg(
                            startDate = searchData.departureDate,
                            endDate = searchData.returnDate.plusDays(1),
                            travelClass = TravelClass.ECONOMY,
                            originLocation = originLocation,
                            destinationLocation = destinationLocation
                    )
            )
        } else {
            legs = listOf(
                    Leg(
                            startDate = searchData.departureDate,
                            endDate = searchData.departureDate.plusDays(1),
                            travelClass = TravelClass.ECONOMY,
                            originLocation = destinationLocation,
                            destinationLocation = originLocation
                    )
            )
        }
        return SearchRequest(searchType = SearchType.FLIGHT, legs = legs)
    }

    private fun toLocation(city: Place): Location =
            Location(gaiaId = city.gaiaId, airportCode = city.airportCode)

    companion object {
        // 30 × 1000 = 30000 milliseconds, passed to delay.
        const val LOADING_TIMEOUT = 30L * 1000L  // 30 seconds
    }
}
