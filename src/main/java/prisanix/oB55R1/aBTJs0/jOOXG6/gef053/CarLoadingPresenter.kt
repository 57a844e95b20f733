/*
 * Runs a car search when the view first attaches. It shows loading, then starts the results call
 * on the IO dispatcher and, while that call is in flight, requests an advisory id built from the
 * first two search locations. Non-empty results, or empty results with a selected editable filter
 * label, are stored in the shared result holder and shown with the advisory id. Empty results
 * without such a label lead to a no-results screen instead. Failures become a server message, an
 * HTTP status code or a generic error, and the repository is told the search failed.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.car.model.response.getCarResultData
import com.dravavo.app.car.model.response.getCarSatelliteError

import com.travel.app.base.BasePresenter
import com.travel.app.car.data.network.CarService

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import org.joda.time.LocalDate

import retrofit2.HttpException

import unnamed.AdvisoryLocation
import unnamed.AdvisoryRQData
import unnamed.AdvisoryRepository
import unnamed.AdvisoryRequest
import unnamed.AnalyticsTracker
import unnamed.CarLoadingView
import unnamed.CarResultData
import unnamed.CarResultHolder
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.SearchCategory
import unnamed.SearchCriteria
import unnamed.filterLabels

import util.text.StringDecoder

@InjectViewState
class CarLoadingPresenter(
    private val carSearchRequest: CarSearchRequest?,
    private val pickupLocation: String,
    private val dropoffLocation: String,
    private val pickupDate: LocalDate,
    private val dropoffDate: LocalDate
) : BasePresenter<CarLoadingView>() {
    @Inject
    lateinit var carService: CarService

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var resultHolder: CarResultHolder

    @Inject
    lateinit var repository: AdvisoryRepository

    /**
     * Used here only to supply the IO dispatcher for the results call.
     */
    @Inject
    lateinit var filterStore: DispatcherProvider

    init {
        // Injection must happen in init so every lateinit field is set before onFirstViewAttach
        // calls executeSearch; reading one earlier throws UninitializedPropertyAccessException.
        component().inject(this)
    }

    /**
     * Parses the failed response's error body. When its localized message is blank, the view gets
     * the status code as text (a 500 shows "500"); otherwise it gets the message and the body's
     * own code.
     */
    private fun showSearchError(error: HttpException) {
        val response = error.response()
        val errorResponse = getCarSatelliteError(response?.errorBody())
        val message = errorResponse.localizedMessage
        if (message.isBlank()) {
            viewState.showHttpError(error.code().toString())
        } else {
            viewState.showSatelliteError(message, errorResponse.code)
        }
    }

    fun trackEvent() {
        tracker.trackState(StringDecoder.decode("mKfMK"))
    }

    fun executeSearch() {
        viewState.showLoading()

        // Without a request there is nothing to search, so the loading state is replaced by the
        // generic error and no coroutine starts.
        if (carSearchRequest == null) {
            viewState.showError()
            return
        }

        presenterScope.launch {
            // A failing async child does not cancel this scope; its exception surfaces only from
            // await below, where the catch handles it.
            supervisorScope {
                val searchResultViewModel = async {
                    withContext(filterStore.io()) {
                        val response = carService.getResults(carSearchRequest)
                        val carResults = response.body()
                        // A successful status with a null body is treated as a failure and wrapped
                        // as an HttpException.
                        if (response.isSuccessful && carResults != null) {
                            carResults.getCarResultData(pickupLocation, dropoffLocation, pickupDate, dropoffDate)
                        } else {
                            throw HttpException(response)
                        }
                    }
                }
                // A failed advisory request falls back to -1 and the search goes on
                val advisoryId = runCatching { repository.fetchAdvisoryId(buildSearchRequest(carSearchRequest)) }.getOrElse { -1 }
                try {
                    // Rethrows any exception from the async block, including the HttpException
                    // built for unsuccessful responses.
                    val carResultData = searchResultViewModel.await()
                    showSearchResult(carResultData, advisoryId)
                } catch (e: Exception) {
                    when (e) {
                        is HttpException -> {
                            showSearchError(e)
                        }
                        else -> {
                            viewState.showError()
                        }
                    }
                    // Runs for both error kinds; after a failed advisory fetch this receives -1.
                    repository.onSearchFailed(advisoryId)
                    Logger.error(e, StringDecoder.decode("mKfq"))
                }
            }
        }
    }

    /**
     * Expects at least two search locations, pickup at index 0 and drop-off at index 1; fewer
     * throw IndexOutOfBoundsException, which executeSearch's runCatching turns into -1. Dates come
     * from the constructor, not the request.
     */
    fun buildSearchRequest(carSearchRequest: CarSearchRequest): AdvisoryRequest {
        val pickupLocation = carSearchRequest.searchLocations[0]
        val dropoffLocation = carSearchRequest.searchLocations[1]
        val advisoryData = AdvisoryRQData(
            startTime = pickupDate,
            endTime = dropoffDate,
            searchCriteria = SearchCriteria.LOCATION,
            dropoffLocation = AdvisoryLocation(dropoffLocation.latitude, dropoffLocation.longitude, iataCode = dropoffLocation.iataCode),
            pickupLocation = AdvisoryLocation(pickupLocation.latitude, pickupLocation.longitude, iataCode = pickupLocation.iataCode)
        )

        return AdvisoryRequest(
            searchCategory = SearchCategory.CAR,
            advisoryRQDataList = listOf(advisoryData)
        )
    }

    /**
     * Only tracks the action and asks the view to restart; no search is run here.
     */
    fun retrySearch() {
        tracker.trackAction(StringDecoder.decode("mKfMw"), StringDecoder.decode("mKfM5"))
        viewState.restartSearch()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        executeSearch()
    }

    fun showSearchResult(carResultData: CarResultData, advisoryId: Int) {
        // Zero cars with a selected editable label still reach the results screen. Zero cars with
        // only a selected non-editable label of the matched code show the locked-filter message,
        // and any other empty case shows plain no-results.
        if (carResultData.results.isEmpty() && !hasSelectedEditableLabel(carResultData)) {
            if (hasSelectedNonEditableCodeLabel(carResultData)) {
                viewState.showNoResultsForLockedFilter()
            } else {
                viewState.showNoResults()
            }
            return
        }

        // The holder is set before showResults, so it already holds this data when the view
        // reacts.
        resultHolder.carResultData = carResultData
        viewState.showResults(advisoryId)
    }

    fun hasSelectedEditableLabel(carResultData: CarResultData): Boolean =
        carResultData.filters.filterLabels().any { it.selected && it.editable }

    /**
     * True only for a label with that one code that is both selected and not editable.
     */
    fun hasSelectedNonEditableCodeLabel(carResultData: CarResultData): Boolean =
        carResultData.filters.filterLabels().any { it.code == StringDecoder.decode("mKfM3") && it.selected && !it.editable }

    companion object {
        /**
         * Exposes LOG_TAG to Java as a static field rather than through a getter.
         */
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("mKfT")
    }
}
