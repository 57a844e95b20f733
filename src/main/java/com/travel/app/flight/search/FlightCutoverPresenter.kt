/*
 * Runs a flight-search screen that shows a loading state, looks up an advisory count for the
 * searched route in the background, and reveals the advisories and content only once the lookup
 * has succeeded and the search has been submitted. The lookup coroutine in checkAdvisories and the
 * caller of submitSearch share the flags below, and whichever of the two finishes second shows the
 * advisories. A timer started on first attach shows the content anyway after 30 seconds.
 */
package com.travel.app.flight.search

import com.dravavo.app.entity.Place

import com.travel.app.base.BasePresenter
import com.travel.app.flight.model.search.FlightSearchData

import util.strings.StringDecoder

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import unnamed.AdvisoryRepository
import unnamed.AdvisoryRequest
import unnamed.AdvisorySegment
import unnamed.AnalyticsManager
import unnamed.ExposedForTesting
import unnamed.FlightCutoverView
import unnamed.LocationRef
import unnamed.PresenterComponent
import unnamed.RequestType
import unnamed.SearchFormRepository
import unnamed.SegmentType

@InjectViewState
class FlightCutoverPresenter(
    val searchData: FlightSearchData
) : BasePresenter<FlightCutoverView>() {

    @Inject lateinit var tracker: AnalyticsManager

    /**
     * Injection happens at construction, so all three lateinit dependencies are set before any
     * method reads them; the properties declared after this block have no initializers, so the
     * order does not matter.
     */
    init {
        (getComponent() as PresenterComponent.Injector).inject(this)
    }

    @Inject lateinit var advisoryRepository: AdvisoryRepository
    @Inject lateinit var searchLogger: SearchFormRepository

    /**
     * advisoryShown keeps showAdvisories from running more than once, since either checkAdvisories
     * or submitSearch may be the one to find both other flags true.
     */
    var advisoriesLoaded = false
    var advisoryShown = false
    var formSubmitted = false

    // -1 until the advisory lookup has succeeded
    var advisoryCount = -1

    override fun onFirstViewAttach() {
        firstViewAttach()
    }

    /**
     * onFirstViewAttach delegates here; loading is shown before the lookup starts, so the screen
     * stays in its loading state until one of the paths calls showContent.
     */
    @ExposedForTesting
    fun firstViewAttach() {
        super.onFirstViewAttach()

        viewState.showLoading()

        checkAdvisories(searchData)

        // Show the content after 30 seconds even if the search was not submitted
        presenterScope.launch {
            delay(30_000L)
            viewState.showContent()
        }

    }

    fun reportFailure() {
        tracker.trackEvent(
            fields = StringDecoder.decode("UAUW"),
            page = StringDecoder.decode("UAUv")
        )
        viewState.showFailure()
    }

    fun checkAdvisories(searchData: FlightSearchData) {
        presenterScope.launch {
            // Any exception while building the request or counting collapses to -1, so a count of
            // -1 from the repository is treated as a failure too.
            advisoryCount = runCatching {
                var request = buildRequest(searchData)
                advisoryRepository.countAdvisories(request)
            }.getOrDefault(-1)
            if (advisoryCount != -1) {
                advisoriesLoaded = true
                if (formSubmitted && !advisoryShown) {
                    advisoryShown = true
                    viewState.showAdvisories(advisoryCount)
                    viewState.showContent()
                }
            } else if (formSubmitted) {
                viewState.showContent()
            }
        }
    }

    fun submitSearch() {
        formSubmitted = true
        // If the lookup is still pending, this branch is skipped and checkAdvisories shows the
        // advisories when it succeeds.
        if (advisoriesLoaded && !advisoryShown) {
            advisoryShown = true
            viewState.showAdvisories(advisoryCount)
            viewState.showContent()
        }
        // Logging runs on every call, whatever state the advisory lookup is in.
        searchLogger.logSearch(searchData)
        searchLogger.logLocation(searchData.originCity, SearchFormRepository.LocationType.ORIGIN)
        searchLogger.logLocation(searchData.destinationCity, SearchFormRepository.LocationType.DESTINATION)
    }

    private fun buildRequest(searchData: FlightSearchData): AdvisoryRequest {
        var locationA = toLocationRef(searchData.originCity)
        var locationB = toLocationRef(searchData.destinationCity)
        // For a round trip there is one segment per direction, each spanning the departure date to
        // the day after the return date. A one-way trip spans the departure date to the next day.
        val list = if (searchData.flightSearchFormInput.isRoundTrip) {
            listOf(
                AdvisorySegment(
                    startDate = searchData.departureDate,
                    endDate = searchData.returnDate.plusDays(1),
                    type = SegmentType.FLIGHT,
                    locationA = locationB,
                    locationB = locationA
                ),
                AdvisorySegment(
                    startDate = searchData.departureDate,
                    endDate = searchData.returnDate.plusDays(1),
                    type = SegmentType.FLIGHT,
                    locationA = locationA,
                    locationB = locationB
                )
            )
        } else {
            listOf(
                AdvisorySegment(
                    startDate = searchData.departureDate,
                    endDate = searchData.departureDate.plusDays(1),
                    type = SegmentType.FLIGHT,
                    locationA = locationB,
                    locationB = locationA
                )
            )
        }
        return AdvisoryRequest(
            requestType = RequestType.FLIGHT_SEARCH,
            segments = list,
            companyGaiaId = searchData.flightSearchFormInput.companyId
        )
    }

    /**
     * The place's gaiaId is passed as countryCode.
     */
    fun toLocationRef(place: Place): LocationRef = LocationRef(
        countryCode = place.gaiaId,
        airportCode = place.airportCode
    )

}
