/*
 * Runs the hotel search behind a loading screen. On the first view attach it either closes the
 * view when there are no params, or (optionally after swapping the place for the first nearby
 * region) records the place and starts a search. Each search runs alongside an advisory-id
 * request, and the returned status picks the view command; EXPAND loops back into another search
 * with a wider radius. All work is launched in presenterScope, so cancelling that scope stops
 * every pending request.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.xl28l1

import moxy.InjectViewState
import moxy.presenterScope

import androidx.annotation.VisibleForTesting

import com.dravavo.app.common.location.api.LocationApi
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelDestinationBanData
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import elrolia.cYYl96.wCJe34.dXLCF8.BannedLocationsViewModel
import com.dravavo.app.mvp.BasePresenter

import text.decoding.StringDecoder

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.HotelAnalytics
import unnamed.HotelSearchAdvisoryRepository
import unnamed.HotelSearchRepository
import unnamed.HotelSearchResultStore
import unnamed.HttpErrorUtils
import unnamed.Log
import unnamed.LocationCache
import unnamed.LineOfBusiness
import unnamed.PlaceSelector
import unnamed.RxObservable

/**
 * Hotel Search loading screen presenter.
 *
 * On attachment sends search request and based on search result execute follow up action:
 * 1. In case of empty result -> will ask view to show no results screen, or the results screen
 * when filters are applied;
 * 2. In case of successful result -> will ask view to show search result screen;
 * 3. In case of search expansion e.g. small places -> will execute search with increased radius;
 * 4. In case of search banned locations -> will ask view to show banned locations screen;
 * 5. In case of multi city search will fetch nearby regions using geolocation service and search
 * in the first one found;
 */
@InjectViewState
class HotelLoadingPresenter(
    private val searchParams: HotelSearchParams?,
    private val fetchMultiCityVicinity: Boolean,
    private val fromSearchForm: Boolean = false
) : BasePresenter<HotelLoadingView>() {

    @Inject
    lateinit var locationApi: LocationApi

    @Inject
    lateinit var placeSelector: PlaceSelector

    @Inject
    lateinit var searchRepository: HotelSearchRepository

    @Inject
    lateinit var preferences: FeatureFlags

    @Inject
    lateinit var analytics: HotelAnalytics

    @Inject
    lateinit var resultStore: HotelSearchResultStore

    @Inject
    lateinit var advisoryService: HotelSearchAdvisoryRepository

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var locationCache: LocationCache

    /**
     * Fields are injected during construction, so the lateinit dependencies are set before any
     * lifecycle callback or public method can use them.
     */
    init {
        appComponent().inject(this)
    }

    private fun prepareAndSearch(searchParams: HotelSearchParams) {
        val place = searchParams.place

        // Current-location places are searched but never stored as recent places.
        if(Place.PlaceType.CURRENT_LOCATION != place.type) {
            placeSelector.saveRecentPlace(place, PlaceSelector.Source.HOTEL)
        }

        if(preferences.isLocationCacheEnabled) locationCache.clear()

        // The property id is copied onto the caller's params, then the search uses a deep copy.
        // Later EXPAND mutations (start and radius) therefore change only the copy and never the
        // constructor params.
        searchParams.propertyId = place.propertyId
        val params = searchParams.deepCopy()
        runSearch(params)
    }

    fun runSearch(searchParams: HotelSearchParams) {
        // A null observable from the repository throws here, before any coroutine starts, so the
        // caller sees the exception directly.
        val resultObservable = searchRepository.search(searchParams)!!
        executeSearchWithAdvisoryRequest(searchParams, resultObservable)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun executeSearchWithAdvisoryRequest(
    params: HotelSearchParams,
    resultObservable: RxObservable<HotelSearchResultStatus>
    ) {
        presenterScope.launch {
            // supervisorScope keeps a failure in one async from cancelling its sibling. A search
            // failure surfaces only at await, inside the try below.
            supervisorScope {
                val searchResult = async { withContext(dispatcherProvider.io()) { resultObservable.awaitFirst() } }
                // Any failure of the advisory call becomes -1. That -1 is still passed to
                // showSearchResults or removeAdvisory like a real id.
                val advisoryIdDeferred = async {
                    runCatching {
                        advisoryService.fetchAdvisoryId(params.toAdvisoryMetadata())
                    }.getOrDefault(-1) // no advisory
                }

                // The advisory id is awaited first, so the status is handled only after both
                // requests finish.
                val advisoryId = advisoryIdDeferred.await()
                try {
                    val status = searchResult.await()
                    handleResultStatus(params, status, advisoryId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // HTTP failures get a message derived from the response; any other exception
                    // gets the generic error view.
                    if (e is HttpException) {
                        val message = HttpErrorUtils.message(e)
                        viewState.showErrorMessage(message)
                    } else {
                        viewState.showError()
                    }
                    advisoryService.removeAdvisory(advisoryId)
                    Log.e(e, StringDecoder.decode("DlH"))
                }
            }
        }
    }

    /**
     * The region lookup runs on the IO dispatcher. If it throws or returns an empty list, the
     * place stays unchanged.
     */
    fun fetchMultiCityAndExecuteSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                val latLng = searchParams.place.latLng
                val locations = withContext(dispatcherProvider.io()) {
                    locationApi.regionsNear(latLng.latitude, latLng.longitude)
                }
                if(locations.isNotEmpty()) {
                    searchParams.place = Place.placeFromGeoRegion(locations.first())
                }
            } catch (e: Exception) {
                Log.e(e, "Error getting location from geo service")
            } finally {
                // The finally block makes the search start whether or not the region lookup
                // succeeded.
                prepareAndSearch(searchParams)
            }
        }
    }

    /**
     * Moxy calls this once per presenter, so reattaching the view does not start a second search.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startLoading()
    }

    private fun handleResultStatus(
        searchParams: HotelSearchParams,
        resultStatus: HotelSearchResultStatus,
        advisoryId: Int
    ) {
        when(resultStatus) {
            HotelSearchResultStatus.SUCCESS -> {
                viewState.showSearchResults(advisoryId, true, fromSearchForm)
            }
            HotelSearchResultStatus.NO_RESULTS -> {
                // A NO_RESULTS status with filters applied still opens the results screen, with
                // false as the second argument. For example, 2 filters gives showSearchResults(id,
                // false, …), while 0 filters or null metrics removes the advisory and shows no
                // results.
                if (searchRepository.metrics != null && searchRepository.metrics.numberOfAppliedFilters > 0) {
                    viewState.showSearchResults(advisoryId, false, fromSearchForm)
                } else {
                    advisoryService.removeAdvisory(advisoryId)
                    viewState.showNoResults()
                }
            }
            // Paging is reset to 0 before the radius grows. runSearch then launches a new
            // coroutine that also requests a fresh advisory id.
            HotelSearchResultStatus.EXPAND -> {
                searchParams.start = 0
                searchParams.expandRadius()
                runSearch(searchParams)
            }
            HotelSearchResultStatus.BANNED_LOCATION -> {
                advisoryService.removeAdvisory(advisoryId)
                val metrics: HotelResponseMetrics? = searchRepository.metrics
                val destinationBanData: HotelDestinationBanData? = metrics?.destinationBanData
                val banMessage = destinationBanData?.banMessage
                // Without a ban message there is nothing to title the banned screen, so this case
                // falls back to the no-results view.
                if (banMessage != null) {
                    viewState.showBannedLocation(
                        BannedLocationsViewModel(
                            title = banMessage,
                            customMessage = destinationBanData.customBanMessage,
                            lineOfBusiness = LineOfBusiness.HOTEL,
                            goBackOnChangeSearch = fromSearchForm
                        )
                    )
                } else {
                    viewState.showNoResults()
                }
            }
        }
    }

    /**
     * With null params the view is closed and no request is made. Otherwise fetchMultiCityVicinity
     * decides whether the region lookup runs first.
     */
    fun startLoading() {
        if(searchParams == null) {
            viewState.close()
            return
        }

        if(fetchMultiCityVicinity) {
            fetchMultiCityAndExecuteSearch(searchParams)
        } else {
            prepareAndSearch(searchParams)
        }
    }

    fun cancelSearch() {
        analytics.trackEvent(StringDecoder.decode("DlDb"), StringDecoder.decode("DlDf"))
        // Cancelling presenterScope cancels its job for good, so any later launch from this
        // presenter will not run.
        presenterScope.cancel()
        viewState.close()
    }
}
