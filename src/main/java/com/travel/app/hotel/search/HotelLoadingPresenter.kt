/*
 * Runs a hotel search once its view first attaches, or shows the empty state when there are no
 * search parameters. When multi-city vicinity is requested, it first replaces the search place
 * with the first region the geo service finds at the place's coordinates. The search call and an
 * advisory creation then run side by side in the presenter scope. The search's result status
 * decides whether the view gets the advisory, a banned-location model or a no-results state, or
 * whether the search runs again with a wider radius. cancelSearch cancels that shared scope.
 */
package com.travel.app.hotel.search

import com.dravavo.app.common.location.api.Region
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.travel.app.common.BasePresenter
import renvoRix.j40Dc9.kbeXT6.hEwoC8.BannedLocationsViewModel
import util.text.StringDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.HttpException
import unnamed.AdvisoryService
import unnamed.ApiCall
import unnamed.ApiErrors
import unnamed.AppDispatchers
import unnamed.Ck6
import unnamed.GeoService
import unnamed.HotelLoadingView
import unnamed.PreferenceStore
import unnamed.Preferences
import unnamed.SearchFormRouter
import unnamed.SearchService
import unnamed.SearchTab
import unnamed.StateStore
import unnamed.TG5
import unnamed.Tracker
import unnamed.Yw2
import unnamed.await

/**
 * searchParams may be null, in which case loading only shows the empty state; fromSearchForm is
 * passed through to the advisory and banned-location views.
 */
@InjectViewState
class HotelLoadingPresenter(
    private val searchParams: HotelSearchParams?,
    private val fetchMultiCityVicinity: Boolean,
    private val fromSearchForm: Boolean = false
) : BasePresenter<HotelLoadingView>() {

    @Yw2
    lateinit var geoService: GeoService

    @Yw2
    lateinit var tracker: Tracker

    @Yw2
    lateinit var searchService: SearchService

    @Yw2
    lateinit var preferences: PreferenceStore

    @Yw2
    lateinit var analytics: SearchFormRouter

    @Yw2
    lateinit var searchStateManager: Preferences

    @Yw2
    lateinit var advisoryService: AdvisoryService

    @Yw2
    lateinit var dispatcherProvider: AppDispatchers

    @Yw2
    lateinit var stateStore: StateStore

    init {
        // Injection runs in init so every lateinit dependency is set before onFirstViewAttach
        // calls startLoading; reading one earlier would throw
        // UninitializedPropertyAccessException.
        appComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startLoading()
    }

    fun startLoading() {
        searchParams?.run {
            if (fetchMultiCityVicinity) {
                fetchMultiCityAndExecuteSearch(this)
            } else {
                prepareSearch(this)
            }
        } ?: run {
            viewState.showEmptyState()
        }
    }

    fun cancelSearch() {
        // analytics
        analytics.track(
            StringDecoder.decode("x0Y"),
            StringDecoder.decode("x0n")
        )
        // disable search
        presenterScope.cancel()
        // show initial state
        viewState.showEmptyState()
    }

    /**
     * The region lookup is best effort: any exception is logged, and the finally block still calls
     * prepareSearch, so a geo failure still leads to a search with the original place.
     */
    internal fun fetchMultiCityAndExecuteSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                // get location region
                val location = searchParams.place.latLng
                val regions: List<Region> = withContext(dispatcherProvider.io()) {
                    geoService.getRegions(location.latitude, location.longitude)
                }
                if (regions.isNotEmpty()) {
                    // set new region
                    val newPlace = Place.placeFromGeoRegion(regions.first())
                    // This changes the caller's params object itself, not a copy.
                    searchParams.place = newPlace
                }
            } catch (e: Exception) {
                TG5.a.f(e, "Error getting location from geo service")
            } finally {
                // complete the search
                prepareSearch(searchParams)
            }
        }
    }

    private fun prepareSearch(searchParams: HotelSearchParams) {
        val place = searchParams.place
        // track location
        if (Place.PlaceType.CURRENT_LOCATION != place.type) {
            tracker.trackLocation(place, Tracker.Event.HOTEL)
        }

        // Stored state is cleared only while the store reports being online.
        if (preferences.isOnline) {
            stateStore.clear()
        }

        // propertyId is set before the deep copy so the searched params carry it.
        searchParams.propertyId = place.propertyId

        // Searching a deep copy means later changes, such as the radius expansion in
        // handleSearchResult, act on the copy and not on the caller's params.
        executeSearch(searchParams.deepCopy())
    }

    internal fun executeSearch(searchParams: HotelSearchParams) {
        // If search returns null, the !! throws NullPointerException here, outside any coroutine.
        val searchCall = searchService.search(searchParams)!!
        executeSearchWithAdvisoryRequest(searchParams, searchCall)
    }

    @Ck6(otherwise = 2)
    internal fun executeSearchWithAdvisoryRequest(
        searchParams: HotelSearchParams,
        searchCall: ApiCall<HotelSearchResultStatus>,
    ) {
        presenterScope.run {
            launch {
                // supervisorScope keeps a failing search from cancelling the advisory sibling; the
                // search failure surfaces only when searchRequest is awaited in the try block.
                supervisorScope {
                    val searchRequest = async {
                        withContext(dispatcherProvider.io()) {
                            searchCall.await()
                        }
                    }

                    val advisoryIdDeferred = async {
                        runCatching {
                            val advisoryMetadata = searchParams.toAdvisoryMetadata()
                            val advisoryWithinApl =
                                advisoryService.createAdvisory(advisoryMetadata)
                            advisoryWithinApl
                        }.getOrDefault(-1)
                    }

                    // The advisory id is awaited first, so the result is handled only after both
                    // requests have finished.
                    val advisoryId = advisoryIdDeferred.await()

                    try {
                        val status = searchRequest.await()
                        handleSearchResult(searchParams, status, advisoryId)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that cancelSearch ends the coroutine instead
                        // of showing an error.
                        throw e
                    } catch (e: Exception) {
                        // HTTP errors show a message built by ApiErrors; any other exception shows
                        // the generic error.
                        if(e is HttpException) {
                            viewState.showErrorMessage(ApiErrors.message(e))
                        } else {
                            viewState.showError()
                        }
                        advisoryService.dismiss(advisoryId)
                        TG5.a.f(e, StringDecoder.decode("x0g"))
                    }
                }
            }
        }
    }

    private fun handleSearchResult(
        params: HotelSearchParams,
        resultStatus: HotelSearchResultStatus,
        advisoryId: Int,
    ) {
        when (resultStatus) {
            HotelSearchResultStatus.SUCCESS -> {
                viewState.showAdvisory(advisoryId, true, fromSearchForm)
            }

            HotelSearchResultStatus.BANNED_LOCATION -> {
                // destroy the advisory
                advisoryService.dismiss(advisoryId)
                // ban location
                val metrics = searchService.lastMetrics()
                val banData = metrics?.destinationBanData
                val banMessage = banData?.banMessage
                // The ban view needs the metrics, the ban data and its message; if any is missing,
                // the no-results state is shown instead.
                if (metrics != null && banData != null && banMessage != null) {
                    val banModel = BannedLocationsViewModel(
                        banMessage,
                        banData.customBanMessage,
                        newSearchTab = SearchTab.HOTEL, exitVicinity = fromSearchForm
                    )
                    viewState.showBannedLocations(banModel)
                } else {
                    viewState.showNoResults()
                }
            }

            HotelSearchResultStatus.EXPAND -> {
                // Paging restarts at 0 and the radius widens on the same copied params, then a new
                // search and advisory pair starts. This repeats as long as the status is EXPAND,
                // and this branch does not use advisoryId.
                params.start = 0
                params.expandRadius()
                executeSearch(params)
            }

            HotelSearchResultStatus.NO_RESULTS -> {
                val metrics = searchService.lastMetrics()
                // With at least one applied filter, no results still shows the advisory, passing
                // false where SUCCESS passes true; with no metrics or no filters, the advisory is
                // dismissed.
                if (metrics != null && metrics.numberOfAppliedFilters > 0) {
                    viewState.showAdvisory(advisoryId, false, fromSearchForm)
                } else {
                    advisoryService.dismiss(advisoryId)
                    viewState.showNoResults()
                }
            }
        }
    }

}
