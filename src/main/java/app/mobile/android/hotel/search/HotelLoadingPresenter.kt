/*
 * Drives a hotel search loading screen, from the constructor's search parameters to a result,
 * empty, ban or error state on the view. On first view attach, startLoading either closes the
 * view, or runs a region lookup first and then the search chain prepareSearch, executeSearch and
 * executeSearchWithAdvisoryRequest. That last step runs the search and an advisory id lookup side
 * by side in presenterScope, then hands the status to handleSearchResult. An EXPAND status loops
 * back into executeSearch with a wider radius. cancelSearch cancels presenterScope, which ends any
 * of this work still pending.
 */
package app.mobile.android.hotel.search

import androidx.annotation.VisibleForTesting

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams

import com.example.app.presenter.BasePresenter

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

import timber.log.Timber

import unnamed.AdvisoryRepository
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.BanDialogData
import unnamed.BanDialogKind
import unnamed.GeoService
import unnamed.HotelLoadingView
import unnamed.Injector
import unnamed.LocationProvider
import unnamed.MapUtils
import unnamed.MessageProvider
import unnamed.SearchFormRepository
import unnamed.SearchOptionsStore
import unnamed.SearchService
import unnamed.e
import unnamed.gS4

import util.strings.StringDecoder

@InjectViewState
class HotelLoadingPresenter(private val mSearchParams: HotelSearchParams?, private val mFetchMultiCityVicinity: Boolean, private val mFromSearchForm: Boolean = false) : BasePresenter<HotelLoadingView>() {

    @Inject
    lateinit var mGeoService: GeoService

    @Inject
    lateinit var mLocationRepository: SearchFormRepository

    @Inject
    lateinit var mSearchService: SearchService

    @Inject
    lateinit var featureFlags: AppConfig

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var messageProvider: MessageProvider

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var dispatchers: SearchOptionsStore

    @Inject
    lateinit var locationProvider: LocationProvider

    /**
     * Injection has to finish here, because onFirstViewAttach and every search step read the
     * injected fields.
     */
    init {

        (component() as Injector.Component).inject(this)
    }

    /**
     * Current-location places are not saved to the form repository. propertyId is copied onto
     * searchParams before deepCopy, so the copy carries it. The search runs on that copy, which is
     * the object EXPAND later changes.
     */
    fun prepareSearch(searchParams: HotelSearchParams) {
        val place = searchParams.place
        if (Place.PlaceType.CURRENT_LOCATION != place.type) {
            mLocationRepository.select(place, SearchFormRepository.Source.HOTEL)
        }
        if (featureFlags.isLocationResetEnabled()) {
            locationProvider.reset()
        }
        searchParams.propertyId = place.propertyId
        val params = searchParams.deepCopy()
        executeSearch(params)
    }

    fun executeSearch(searchParams: HotelSearchParams) {
        // The !! throws before any coroutine starts, so a null from search reaches the caller
        // rather than the error handling below.
        val searchDeferred = mSearchService.search(searchParams)!!
        executeSearchWithAdvisoryRequest(searchParams, searchDeferred)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun executeSearchWithAdvisoryRequest(params: HotelSearchParams, searchDeferred: gS4<HotelSearchResultStatus>) {
        presenterScope.launch {
            // supervisorScope keeps a failing search from cancelling the advisory lookup. The
            // search exception only surfaces at searchResult.await(), inside the try.
            supervisorScope {
                val searchResult = async { withContext(dispatchers.io()) { searchDeferred.e() } }
                // A failed advisory lookup falls back to -1
                val advisoryIdDeferred = async {
                    runCatching { advisoryRepository.fetchAdvisoryId(params.toAdvisoryMetadata()) }
                            .getOrDefault(-1)
                }
                // The advisory id is awaited first, so even a failed search has an id to dismiss.
                val advisoryId = advisoryIdDeferred.await()
                try {
                    handleSearchResult(params, searchResult.await(), advisoryId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (e is HttpException) {
                        viewState.showErrorMessage(MapUtils.errorMessage(e))
                    } else {
                        viewState.showGenericError()
                    }
                    advisoryRepository.dismiss(advisoryId)
                    Timber.e(e, StringDecoder.decode("UIUB"))
                }
            }
        }
    }

    /**
     * Only the first region found replaces the place. The finally block runs the search even when
     * the lookup throws or finds nothing, using the original place.
     */
    private fun fetchMultiCityAndExecuteSearch(searchParams: HotelSearchParams) {
        presenterScope.launch {
            try {
                val latLng = searchParams.place.latLng
                val locations = withContext(dispatchers.io()) { mGeoService.findRegions(latLng.latitude, latLng.longitude) }
                if (!locations.isEmpty()) {
                    searchParams.place = Place.placeFromGeoRegion(locations.first())
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting location from geo service")
            } finally {
                prepareSearch(searchParams)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        startLoading()
    }

    /**
     * Each of the four statuses ends in exactly one view call or a new search. Every path except
     * SUCCESS, filtered NO_RESULTS and EXPAND dismisses the advisory.
     */
    private fun handleSearchResult(searchParams: HotelSearchParams, resultStatus: HotelSearchResultStatus, advisoryId: Int) {
        when (resultStatus) {
            HotelSearchResultStatus.SUCCESS -> {
                viewState.showSearchResults(advisoryId, true, mFromSearchForm)
            }

            HotelSearchResultStatus.NO_RESULTS -> {
                // With one or more filters applied, an empty result still opens the results
                // screen, with false in place of the true used for SUCCESS.
                if (mSearchService.lastResponseMetrics() != null && mSearchService.lastResponseMetrics()!!.numberOfAppliedFilters > 0) {
                    viewState.showSearchResults(advisoryId, false, mFromSearchForm)
                } else {
                    advisoryRepository.dismiss(advisoryId)
                    viewState.showNoResults()
                }
            }

            HotelSearchResultStatus.EXPAND -> {
                // Paging restarts at 0 for the wider search. executeSearch then launches a fresh
                // round with its own advisory lookup.
                searchParams.start = 0
                searchParams.expandRadius()
                executeSearch(searchParams)
            }

            HotelSearchResultStatus.BANNED_LOCATION -> {
                advisoryRepository.dismiss(advisoryId)
                val banData = mSearchService.lastResponseMetrics()?.destinationBanData
                // The ban dialog needs a banMessage; customBanMessage may be absent. Otherwise the
                // plain empty state is shown.
                if (banData != null && banData.banMessage != null) {
                    viewState.showBanDialog(
                            BanDialogData(banData.banMessage, banData.customBanMessage,
                                    kind = BanDialogKind.HOTEL, fromSearchForm = mFromSearchForm)
                    )
                } else {
                    viewState.showNoResults()
                }
            }
        }
    }

    fun startLoading() {
        // Without search parameters there is nothing to load, so the screen closes.
        if (mSearchParams != null) {
            if (mFetchMultiCityVicinity) {
                fetchMultiCityAndExecuteSearch(mSearchParams)
            } else {
                prepareSearch(mSearchParams)
            }
        } else {
            viewState.close()
        }
    }

    fun cancelSearch() {
        analytics.trackEvent(StringDecoder.decode("UIh"), StringDecoder.decode("UIj"))
        // After this the scope stays cancelled, so later launches in it never run their blocks.
        presenterScope.cancel()
        viewState.close()
    }
}
