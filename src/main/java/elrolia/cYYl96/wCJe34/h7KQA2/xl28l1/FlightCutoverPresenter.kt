/*
 * Presenter for the screen shown after a flight search. On first attach it shows loading messages,
 * asks the car search repository for an advisory count for rentals that fit the flight, and starts
 * a timer that shows the cutover view after 30 seconds. The advisories appear only once the count
 * has loaded and the view has reported ready. checkAdvisories and onViewReady each check the
 * other's flag, so whichever finishes second shows them, and resultsShown stops a repeat.
 * createRequest turns the flight's cities and dates into car search parameters.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import moxy.InjectViewState
import moxy.presenterScope
import com.dravavo.app.flight.model.request.FlightSearchData
import com.dravavo.app.entity.Place
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.travel.app.presenter.BasePresenter
import util.text.StringDecoder
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CarLocationParams
import unnamed.CarSearchDates
import unnamed.CarSearchOptions
import unnamed.CarSearchParams
import unnamed.CarSearchRepository
import unnamed.FlightCutoverView
import unnamed.SearchMode
import unnamed.SearchStorage

@InjectViewState
class FlightCutoverPresenter(
    private val searchData: FlightSearchData) : BasePresenter<FlightCutoverView>() {

    /**
     * Set only by onViewReady, and read by checkAdvisories so that a count arriving first waits
     * for the view.
     */
    var viewReady = false
    /**
     * Holds -1 both before the request finishes and after it fails.
     */
    var advisoryCount = -1
    var advisoriesLoaded = false
    /**
     * Shared guard between checkAdvisories and onViewReady so the advisories are shown at most
     * once.
     */
    var resultsShown = false

    @Inject lateinit var tracker: CarAnalytics
    @Inject lateinit var useCase: CarSearchRepository
    @Inject lateinit var searchStorage: SearchStorage

    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        firstViewAttach()
    }

    fun firstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoadingMessages()
        checkAdvisories(searchData)

        // Show the results after 30 seconds at the latest
        presenterScope.launch {
            // This path neither reads nor sets resultsShown, so the cutover view appears at 30
            // seconds even if the advisory path already showed it.
            delay(30_000L)
            viewState.showCutoverView()
        }
    }

    fun checkAdvisories(searchData: FlightSearchData) {
        presenterScope.launch {
            // -1 stands for a failed request
            advisoryCount = runCatching {
                // runCatching turns any exception from createRequest or the repository into -1.
                useCase.countAdvisories(createRequest(searchData))
            }.getOrElse { -1 }

            // On failure advisoriesLoaded stays false, so onViewReady shows nothing and only the
            // timer reveals the cutover view.
            if (advisoryCount != -1) {
                advisoriesLoaded = true
                if (viewReady && !resultsShown) {
                    resultsShown = true
                    viewState.showAdvisories(advisoryCount)
                    viewState.showCutoverView()
                }
            }
        }
    }

    fun onViewReady() {
        viewReady = true
        // This is the mirror of the check in checkAdvisories, for the case where the count arrived
        // before the view was ready.
        if (advisoriesLoaded && !resultsShown) {
            resultsShown = true
            viewState.showAdvisories(advisoryCount)
            viewState.showCutoverView()
        }
        // These saves run on every call, whatever the advisory state.
        with(searchStorage) {
            saveSearch(searchData)
            saveLocation(searchData.originCity, SearchStorage.Slot.ORIGIN)
            saveLocation(searchData.destinationCity, SearchStorage.Slot.DESTINATION)
        }
    }

    fun trackContinue() {
        // This records a tracking event before the view moves on to the continue step.
        tracker.track(StringDecoder.decode("DYDx"), StringDecoder.decode("DYDV"))
        viewState.showContinue()
    }

    fun createRequest(searchData: FlightSearchData): CarSearchParams {
        val origin = searchData.originCity.toSearchLocation()
        val destination = searchData.destinationCity.toSearchLocation()

        // Example: departure on the 10th and return on the 14th gives two entries running from the
        // 10th to the 15th, one from destination to origin and one the reverse. A one-way trip
        // gives the 10th to the 11th, picking up at the destination.
        val dates = if (searchData.flightSearchFormInput.isRoundTrip()) listOf(
            CarSearchDates(
                startDate = searchData.departureDate,
                endDate = searchData.returnDate.plusDays(1),
                mode = SearchMode.AIRPORT,
                pickupLocation = destination,
                dropoffLocation = origin
            ),
            CarSearchDates(
                startDate = searchData.departureDate,
                endDate = searchData.returnDate.plusDays(1),
                mode = SearchMode.AIRPORT,
                pickupLocation = origin,
                dropoffLocation = destination
            )
        ) else listOf(
            CarSearchDates(
                startDate = searchData.departureDate,
                endDate = searchData.departureDate.plusDays(1),
                mode = SearchMode.AIRPORT,
                pickupLocation = destination,
                dropoffLocation = origin
            )
        )

        return CarSearchParams(
            driverAge = CarSearchOptions.DEFAULT,
            dates = dates
        )
    }

    /**
     * Copies the place's coordinates and passes its airportCode as iataCode.
     */
    fun Place.toSearchLocation() = CarLocationParams(
        latitude = latitude,
        longitude = longitude,
        iataCode = airportCode
    )
}
