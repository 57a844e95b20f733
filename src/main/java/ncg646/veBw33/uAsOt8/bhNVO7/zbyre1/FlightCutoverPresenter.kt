/*
 * Shows a loading state, fetches an advisory for the search in the background, and shows the
 * cutover once both the confirmed search and a loaded advisory are in place. Whichever of
 * onSearchConfirmed or the fetch finishes second shows the advisory result and the cutover, and
 * cutoverShown keeps that pair from running twice. A 30-second timer shows the cutover without
 * checking these flags.
 */
package ncg646.veBw33.uAsOt8.bhNVO7.zbyre1

import androidx.annotation.VisibleForTesting
import com.dravavo.app.entity.Place
import util.text.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.travel.app.flight.model.search.SearchCriteria
import com.travel.app.base.BasePresenter
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AdvisoryFetcher
import unnamed.AdvisoryRequest
import unnamed.CabinClass
import unnamed.FlightCutoverView
import unnamed.Location
import unnamed.PresenterComponent
import unnamed.SearchTracker
import unnamed.SearchType
import unnamed.Segment
import unnamed.Tracker

@InjectViewState
class FlightCutoverPresenter(val searchData: SearchCriteria): BasePresenter<FlightCutoverView>() {
    @Inject lateinit var analytics: Tracker
    @Inject lateinit var advisoryFetcher: AdvisoryFetcher
    @Inject lateinit var searchTracker: SearchTracker

    //guards against showing the cutover more than once
    var cutoverShown = false
    //when the actual search has finished, we will want to show the cutover ASAP
    var searchReady = false
    //set once a valid advisory result has been loaded
    var advisoryLoaded = false
    //the result of the advisory fetch; -1 while not loaded or when the fetch failed
    var advisoryResult = -1

    /**
     * Fills the lateinit fields; they throw if read before this injection runs.
     */
    init {
        (component as PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        // Delegates to a public method so tests can drive the first attach directly.
        firstViewAttach()
    }

    @VisibleForTesting
    fun firstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        checkAdvisories(searchData)
        presenterScope.launch {
            //fall back to showing the cutover after 30 seconds
            delay(30000)
            viewState.showCutover()
        }
    }

    fun onSearchConfirmed() {
        searchReady = true
        // Covers the case where the advisory arrived first; otherwise the fetch coroutine shows
        // the cutover when it completes.
        if (advisoryLoaded && !cutoverShown) {
            cutoverShown = true
            viewState.showAdvisoryResult(advisoryResult)
            viewState.showCutover()
        }
        //remember the search criteria and its locations
        searchTracker.saveCriteria(searchData)
        searchTracker.addLocation(searchData.originCity, SearchTracker.Point.ORIGIN)
        searchTracker.addLocation(searchData.destinationCity, SearchTracker.Point.DESTINATION)
    }

    fun trackAdvisoryClick() {
        analytics.trackEvent(StringDecoder.decode("LHZ2"), StringDecoder.decode("LHZX"))
        viewState.dismiss()
    }

    fun checkAdvisories(criteria: SearchCriteria) {
        presenterScope.launch {
            try {
                // A thrown error and a returned -1 both end as -1, leaving advisoryLoaded false,
                // so only the timer can show the cutover.
                advisoryResult = advisoryFetcher.fetch(generateAdvisoryRequest(criteria))
            } catch (ignored: Throwable) {
                advisoryResult = -1
            }
            if (advisoryResult != -1) {
                advisoryLoaded = true
                // Covers the case where the search was confirmed first; cutoverShown is set before
                // the view calls so a later onSearchConfirmed does not repeat them.
                if (searchReady && !cutoverShown) {
                    cutoverShown = true
                    viewState.showAdvisoryResult(advisoryResult)
                    viewState.showCutover()
                }
            }
        }
    }

    fun Place.toLocation(): Location = Location(gaiaId = gaiaId, airportCode = airportCode)

    fun generateAdvisoryRequest(criteria: SearchCriteria): AdvisoryRequest {
        val origin = criteria.originCity.toLocation()
        val destination = criteria.destinationCity.toLocation()
        // Round trips produce two segments with the same window from departure to the day after
        // return, with the two locations swapped between them.
        val segments = if (criteria.flightSearchFormInput.isRoundTrip) {
            listOf(
                Segment(criteria.departureDate, criteria.returnDate.plusDays(1), CabinClass.ECONOMY, destination, origin),
                Segment(criteria.departureDate, criteria.returnDate.plusDays(1), CabinClass.ECONOMY, origin, destination)
            )
        } else {
            // One-way searches cover one day, so departing on day N gives a window ending on day
            // N+1.
            listOf(Segment(criteria.departureDate, criteria.departureDate.plusDays(1), CabinClass.ECONOMY, destination, origin))
        }
        return AdvisoryRequest(SearchType.FLIGHT, segments)
    }
}
