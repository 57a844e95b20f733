/*
 * Runs one car search when a view first attaches and routes the outcome to that view.
 * executeSearch sends the results request on the IO dispatcher, does an advisory lookup built from
 * the same request, then awaits the results and hands them to showResults or to the error
 * handling. A successful result is stored in resultHolder before the view is asked to open
 * results. HTTP failures are turned into a server message or a bare status code.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import moxy.InjectViewState
import moxy.presenterScope

import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.car.model.response.getCarResultData
import com.dravavo.app.car.model.response.getCarSatelliteError

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.travel.app.presenter.BasePresenter
import elrolia.cYYl96.wCJe34.uPUws8.gsGnD4.fBnIK0.CarService

import org.joda.time.LocalDate

import strings.decoder.StringDecoder

import retrofit2.HttpException

import timber.log.Timber
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CarLoadingView
import unnamed.CarLocationParams
import unnamed.CarResultData
import unnamed.CarResultHolder
import unnamed.CarSearchDates
import unnamed.CarSearchOptions
import unnamed.CarSearchParams
import unnamed.CarSearchRepository
import unnamed.DispatcherProvider
import androidx.annotation.VisibleForTesting
import unnamed.SearchMode

@InjectViewState
class CarLoadingPresenter(
        private val searchRequest: CarSearchRequest?,
        private val pickupLocation: String,
        private val dropoffLocation: String,
        private val pickupDate: LocalDate,
        private val dropoffDate: LocalDate
) : BasePresenter<CarLoadingView>() {

    @Inject
    lateinit var carService: CarService

    @Inject
    lateinit var analytics: CarAnalytics

    @Inject
    lateinit var resultHolder: CarResultHolder

    @Inject
    lateinit var searchRepository: CarSearchRepository

    @Inject
    lateinit var resultFlowProvider: DispatcherProvider

    companion object {
        val TAG: String = StringDecoder.decode("33V3L")
    }

    /**
     * The lateinit fields are filled here, so they are ready before onFirstViewAttach starts the
     * search.
     */
    init {
        (component() as AppComponent).inject(this)
    }

    /**
     * Uses the server's error body when its localized message has text and passes that error's own
     * code. Otherwise only the HTTP status is shown, so a 503 reply reaches showError as "503".
     */
    private fun handleHttpError(e: HttpException) {
        val error = e.response()?.errorBody().getCarSatelliteError()
        val errorMessage = error.localizedMessage
        if (errorMessage.isNotBlank()) {
            viewState.finishWithError(errorMessage, error.code)
        } else {
            val errorCode = e.code()
            viewState.showError(errorCode.toString())
        }
    }

    fun reportFailure() {
        analytics.trackFailure(StringDecoder.decode("33V3c"))
    }

    fun executeSearch() {
        // The searching state is shown even when the request is null, and the empty error message
        // replaces it right away.
        viewState.showSearching()
        if (searchRequest == null) {
            viewState.showError("")
            return
        }
        presenterScope.launch {
            // supervisorScope ties the async results call to this block, so it cannot outlive the
            // launch, and lets its failure reach the await below instead of failing the scope.
            supervisorScope {
                val resultDeferred = async {
                    // The network call and response mapping run on the provider's IO dispatcher,
                    // so the presenter's own dispatcher is not blocked by them.
                    withContext(resultFlowProvider.io()) {
                        val response = carService.getResults(searchRequest)
                        val carResponse = response.body()
                        // A success status with a null body is also treated as a failure. The
                        // HttpException carries the response so handleHttpError can read its body
                        // and code.
                        if (response.isSuccessful && carResponse != null) {
                            carResponse.getCarResultData(pickupLocation, dropoffLocation, pickupDate, dropoffDate)
                        } else {
                            throw HttpException(response)
                        }
                    }
                }
                // Advisory lookup failures must not block the results; fall back to -1.
                val advisoryId = runCatching {
                    // Any exception here, including one from buildSearchParams, yields -1.
                    searchRepository.search(buildSearchParams(searchRequest))
                }.getOrDefault(-1)
                try {
                    // await rethrows whatever the async block threw, so request and mapping
                    // failures land in the catch below.
                    val results: CarResultData = resultDeferred.await()
                    showResults(results, advisoryId)
                } catch (e: Exception) {
                    if (e is HttpException) {
                        handleHttpError(e)
                    } else {
                        viewState.showError("")
                    }
                    // On failure the advisory id is saved. On success it is only passed to
                    // openResults.
                    searchRepository.saveAdvisoryId(advisoryId)
                    Timber.e(e, StringDecoder.decode("33Vk"))
                }
            }
        }
    }

    @VisibleForTesting
    fun buildSearchParams(searchRequest: CarSearchRequest): CarSearchParams {
        // Expects at least two search locations, pickup first and dropoff second. Fewer would
        // throw, and the caller's runCatching would turn that into -1.
        val pickupLocation = searchRequest.searchLocations[0]
        val dropoffLocation = searchRequest.searchLocations[1]
        val driverAge = CarSearchOptions.DEFAULT
        val startDate = pickupDate
        val endDate = dropoffDate
        val mode = SearchMode.DEFAULT
        val dropoffLocationParams = CarLocationParams(dropoffLocation.latitude, dropoffLocation.longitude, iataCode = dropoffLocation.iataCode)
        val pickupLocationParams = CarLocationParams(pickupLocation.latitude, pickupLocation.longitude, iataCode = pickupLocation.iataCode)
        val carSearchDates = CarSearchDates(startDate, endDate, mode, dropoffLocationParams, pickupLocationParams)
        // Only one date range is ever sent, wrapped in a single-element list.
        return CarSearchParams(driverAge, Collections.singletonList(carSearchDates))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        executeSearch()
    }

    fun showResults(data: CarResultData, advisoryId: Int) {
        // Results are opened even when empty if some selected filter is editable. For example,
        // zero results with a selected editable filter still opens the list. Zero results with
        // only a selected non-editable filter of the matched code shows the filtered-empty state.
        // Anything else shows plain no results.
        if (data.results.isNotEmpty() || hasSelectedEditableFilter(data)) {
            resultHolder.carResultData = data
            viewState.openResults(advisoryId)
        } else if (hasSelectedFilterWithCode(data)) {
            viewState.showNoFilteredResults()
        } else {
            viewState.showNoResults()
        }
    }

    fun onEmptyResults() {
        analytics.trackEvent(StringDecoder.decode("33V3b"), StringDecoder.decode("33V3f"))
        viewState.close()
    }

    fun hasSelectedEditableFilter(carResultData: CarResultData): Boolean {
        // A null filter list counts as empty and gives false.
        return carResultData.filterLabels.orEmpty().any { filter -> filter.selected && filter.editable }
    }

    fun hasSelectedFilterWithCode(carResultData: CarResultData): Boolean {
        return carResultData.filterLabels.orEmpty().any { filter ->
            filter.code == StringDecoder.decode("33V3M") && filter.selected && !filter.editable
        }
    }
}
