/*
 * Runs a hotel search for a loading screen and reports the outcome to the view. When the view
 * first attaches, the presenter closes the view if no parameters were given. Otherwise it may
 * first swap the place for a nearby multi-city region, then records the place, may clear the
 * search cache and starts the search. The search result and an advisory request run at the same
 * time, and the advisory id (-1 if that request failed) goes to the view together with the result
 * status. An EXPAND status widens the radius and searches again with the same parameters.
 * Cancelling cancels the whole presenter scope.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.snqWX4

import androidx.annotation.VisibleForTesting
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.travel.app.base.BasePresenter
import miriNor.op9R06.wPcVo0.hC8yz0.BannedLocationsViewModel
import javax.inject.Inject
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
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.CoroutineDispatchers
import unnamed.ErrorMessages
import unnamed.GeoService
import unnamed.HotelLoadingView
import unnamed.Logger
import unnamed.PlaceRepository
import unnamed.ProductType
import unnamed.SearchCache
import unnamed.SearchObservable
import unnamed.UserSession
import unnamed.UserSessionStore
import unnamed.await
import util.text.StringDecoder

/**
 * A null searchParams makes the presenter close the view instead of searching.
 * fetchMultiCityVicinity selects the region lookup step, and fromSearchForm is only forwarded to
 * the view calls.
 */
@InjectViewState
class HotelLoadingPresenter(private val searchParams: HotelSearchParams?, private val fetchMultiCityVicinity: Boolean, private val fromSearchForm: Boolean = false) : BasePresenter<HotelLoadingView>() {

    @Inject lateinit var geoService: GeoService
    @Inject lateinit var searchTracker: PlaceRepository
    @Inject lateinit var searchRepository: UserSession
    @Inject lateinit var configManager: ApiConfig
    @Inject lateinit var analyticsTracker: Analytics
    @Inject lateinit var userSessionStore: UserSessionStore
    @Inject lateinit var advisoryService: AdvisoryService
    @Inject lateinit var dispatcherProvider: CoroutineDispatchers
    @Inject lateinit var searchCache: SearchCache

    /**
     * Injection must run here in init, because onFirstViewAttach and every search method read
     * these lateinit fields.
     */
    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Prepare a hotel search and run it on a copy of the parameters.
     * @param searchParams the parameters of the search
     */
    private fun prepareSearch(searchParams: HotelSearchParams) {
        val place = searchParams.getPlace()

        // record the place unless it is the current location
        if (Place.PlaceType.CURRENT_LOCATION != place.getType()) {
            searchTracker.addPlace(place, PlaceRepository.Category.HOTEL)
        }

        if (configManager.shouldClearSearchCache()) {
            searchCache.clear()
        }

        // The property id is set before the deep copy below, so the copy that is searched carries
        // it.
        searchParams.propertyId = place.propertyId

        // search on a copy so the given parameters stay unchanged
        executeSearch(searchParams.deepCopy())
    }

    fun executeSearch(searchParams: HotelSearchParams) {
        // The !! throws synchronously if the repository returns null, before any coroutine is
        // launched.
        val searchResult = searchRepository.search(searchParams)!!
        executeSearchWithAdvisoryRequest(searchParams, searchResult)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun executeSearchWithAdvisoryRequest(
        searchParams: HotelSearchParams,
        searchResult: SearchObservable<HotelSearchResultStatus>
    ) {
        // supervisorScope keeps a failing child from cancelling its sibling. A search failure only
        // surfaces at searchResultDeferred.await(), where the handler below catches it.
        presenterScope.launch {
            supervisorScope {
                val searchResultDeferred = async {
                    withContext(dispatcherProvider.io()) {
                        searchResult.await()
                    }
                }
                // Any failure of the advisory request becomes the id -1, so the search result is
                // still handled.
                val advisoryIdDeferred = async {
                    try {
                        advisoryService.requestAdvisory(searchParams.toAdvisoryMetadata())
                    } catch (e: Throwable) {
                        -1
                    }
                }

                // The advisory is awaited first, so its id is known both for a successful result
                // and for closing it on failure.
                val advisoryId = advisoryIdDeferred.await()

                try {
                    val searchResultStatus = searchResultDeferred.await()
                    handleSearchResult(searchParams, searchResultStatus, advisoryId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    when (e) {
                        is HttpException -> viewState.showError(ErrorMessages.fromHttpException(e))
                        else -> viewState.showGenericError()
                    }

                    advisoryService.closeAdvisory(advisoryId)
                    Logger.error(e, StringDecoder.decode("EBEp"))
                }
            }
        }
    }

    /** Fetch nearby multi-city region **/
    fun fetchMultiCityAndExecuteSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                val location = searchParams.getPlace().latLng

                // The region lookup runs on the IO dispatcher. Only the first region returned
                // replaces the place, and an empty list keeps the original place.
                withContext(dispatcherProvider.io()) {
                    geoService.findRegions(location.latitude, location.longitude)
                }.run {
                    if (!isEmpty()) {
                        searchParams.setPlace(Place.placeFromGeoRegion(first()))
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, "Error getting location from geo service")
            } finally {
                // Because this is in finally, the search still starts when the lookup throws,
                // using the unchanged place.
                prepareSearch(searchParams)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialState()
    }

    private fun handleSearchResult(searchParams: HotelSearchParams, resultStatus: HotelSearchResultStatus, advisoryId: Int) {
        when (resultStatus) {
            HotelSearchResultStatus.SUCCESS -> viewState.showSearchResults(advisoryId, true, fromSearchForm)
            HotelSearchResultStatus.NO_RESULTS -> {
                // Missing metrics count as zero filters. For example, two applied filters still
                // open the results view with false, while zero filters close the advisory and show
                // no results.
                if ((searchRepository.lastMetrics()?.numberOfAppliedFilters ?: 0) > 0) {
                    viewState.showSearchResults(advisoryId, false, fromSearchForm)
                } else {
                    advisoryService.closeAdvisory(advisoryId)
                    viewState.showNoResults()
                }
            }

            HotelSearchResultStatus.EXPAND -> {
                // Paging restarts at 0 before the radius grows. The same parameter object is
                // searched again without a copy, so each EXPAND round widens it further and makes
                // a new advisory request.
                searchParams.start = 0
                searchParams.expandRadius()
                executeSearch(searchParams)
            }

            HotelSearchResultStatus.BANNED_LOCATION -> {
                advisoryService.closeAdvisory(advisoryId)

                val metrics = searchRepository.lastMetrics()
                val destinationBanData = metrics?.destinationBanData
                // The advisory is already closed here. The ban screen is shown only when a ban
                // message exists, and otherwise the no-results view is shown.
                if (destinationBanData?.banMessage != null) {
                    viewState.showBannedLocation(BannedLocationsViewModel(destinationBanData.banMessage, destinationBanData.customBanMessage,
                            productType = ProductType.HOTEL, fromSearchForm = fromSearchForm))
                } else {
                    viewState.showNoResults()
                }
            }
        }
    }

    /**
     * Do the initial process to fetch the hotel result.
     * Fetch for multi-cities and possibly expand the radius.
     */
    fun loadInitialState() {
        if (searchParams != null) {
            if (fetchMultiCityVicinity) {
                fetchMultiCityAndExecuteSearch(searchParams)
            } else {
                prepareSearch(searchParams)
            }
        } else {
            viewState.close()
        }
    }

    fun cancelSearch() {
        analyticsTracker.trackEvent(StringDecoder.decode("EBj"), StringDecoder.decode("EBm"))
        // After the scope is cancelled, running searches stop and no later launch in
        // presenterScope will run.
        presenterScope.cancel()
        viewState.close()
    }
}
