/*
 * Shows a loading state for a flight search, then reveals content once both an advisory count and
 * the screen's data are ready. The advisory count comes from a coroutine in checkAdvisories, and
 * the data-ready signal comes from onDataReady. Whichever of the two arrives second shows the
 * count and the content, and cutoverShown makes that happen at most once. A 30-second timer
 * started with the first view attach shows the content anyway. Data-ready also passes the search
 * and its origin and destination to the cutover planner.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import com.dravavo.app.entity.Place
import com.travel.app.base.BasePresenter
import com.travel.app.flight.data.model.SearchCriteria
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryRepository
import unnamed.AdvisoryRequest
import unnamed.AirSegment
import unnamed.AirportLocation
import unnamed.AppComponent
import unnamed.CabinClass
import unnamed.CutoverPlanner
import unnamed.FlightCutoverView
import unnamed.Inject
import unnamed.MainThread
import unnamed.SearchFormRouter
import unnamed.SearchType
import util.text.StringDecoder

@InjectViewState
class FlightCutoverPresenter(private val searchData: SearchCriteria) :
    BasePresenter<FlightCutoverView>() {

    @Inject
    lateinit var tracker: SearchFormRouter

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var cutoverPlanner: CutoverPlanner

    /**
     * Set by whichever path shows the advisory count, so the other path does not show it a second
     * time.
     */
    var cutoverShown = false
    var dataReady = false
    var advisoriesLoaded = false

    // -1 while the advisory count is not known
    var advisoryCount = -1

    /**
     * Asks the repository for the number of advisories matching this search, then shows it if data
     * is already ready.
     */
    private fun checkAdvisories(searchData: SearchCriteria) {
        presenterScope.launch {
            advisoryCount =
                runCatching { advisoryRepository.countAdvisories(buildRequest(searchData)) }
                    .getOrDefault(-1)
            // A thrown error becomes -1 and leaves advisoriesLoaded false, so onDataReady will
            // never show a count; only the 30-second timer reveals the content.
            if (advisoryCount != -1) {
                advisoriesLoaded = true
                if (dataReady && !cutoverShown) {
                    cutoverShown = true
                    viewState.showAdvisoryCount(advisoryCount)
                    viewState.showContent()
                }
            }
        }
    }

    /**
     * Builds one segment for a one-way search and two for a round trip, all with the default cabin
     * class.
     */
    private fun buildRequest(searchData: SearchCriteria): AdvisoryRequest =
        AdvisoryRequest(
            searchType = SearchType.FLIGHT,
            segments =
                if (searchData.flightSearchFormInput.isRoundTrip) {
                    // Both segments run from the departure date to the day after the return date;
                    // the second reverses origin and destination.
                    listOf(
                        AirSegment(
                            departureDate = searchData.departureDate,
                            arrivalDate = searchData.returnDate.plusDays(1),
                            cabinClass = CabinClass.DEFAULT,
                            departureLocation = searchData.originCity.toAirportLocation(),
                            arrivalLocation = searchData.destinationCity.toAirportLocation(),
                        ),
                        AirSegment(
                            departureDate = searchData.departureDate,
                            arrivalDate = searchData.returnDate.plusDays(1),
                            cabinClass = CabinClass.DEFAULT,
                            departureLocation = searchData.destinationCity.toAirportLocation(),
                            arrivalLocation = searchData.originCity.toAirportLocation(),
                        ),
                    )
                } else {
                    // The one-way window is one day, so a departure on the 10th gives an arrival
                    // date of the 11th.
                    listOf(
                        AirSegment(
                            departureDate = searchData.departureDate,
                            arrivalDate = searchData.departureDate.plusDays(1),
                            cabinClass = CabinClass.DEFAULT,
                            departureLocation = searchData.originCity.toAirportLocation(),
                            arrivalLocation = searchData.destinationCity.toAirportLocation(),
                        ),
                    )
                },
        )

    /**
     * Copies the place's gaiaId and airport code into the request's location type.
     */
    private fun Place.toAirportLocation(): AirportLocation =
        AirportLocation(
            geniUsLocationId = gaiaId,
            airportCode = airportCode,
        )

    @MainThread
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        checkAdvisories(searchData)
        presenterScope.launch {
            // Shows content after 30 seconds even if the advisory count or the data never arrives.
            delay(30_000L)
            viewState.showContent()
        }
    }

    /**
     * Injection runs at construction, so the lateinit fields are set before any other method uses
     * them.
     */
    init {
        (tracker_componentBuilder as AppComponent.Builder).tracker_inject(this)
    }

    fun onContinue() {
        tracker.track(StringDecoder.decode("xmxS"), StringDecoder.decode("xmxd"))
        viewState.navigateNext()
    }

    /**
     * Marks data as ready and shows the count if the advisories are already loaded and nothing has
     * been shown yet.
     */
    fun onDataReady() {
        dataReady = true
        if (advisoriesLoaded && !cutoverShown) {
            cutoverShown = true
            viewState.showAdvisoryCount(advisoryCount)
            viewState.showContent()
        }
        // Planning runs on every call, whether or not the count was shown.
        cutoverPlanner.plan(searchData)
        cutoverPlanner.setEndpoint(searchData.originCity, CutoverPlanner.Slot.ORIGIN)
        cutoverPlanner.setEndpoint(searchData.destinationCity, CutoverPlanner.Slot.DESTINATION)
    }
}
