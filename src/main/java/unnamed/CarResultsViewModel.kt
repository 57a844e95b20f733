package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarFilterData
import elrolia.cYYl96.wCJe34.uPUws8.gsGnD4.fBnIK0.CarService
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.CarFilterResultLink
import com.dravavo.app.car.model.request.CarSelectRequest
import com.dravavo.app.car.model.request.updateSortOption
import com.dravavo.app.car.model.response.CarSortOption
import com.dravavo.app.car.model.response.getCarSatelliteError
import com.dravavo.app.car.model.response.getResultViewModelList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import util.crypto.StringDecoder

/**
 * ViewModel responsible for managing data for the car results UI
 */
class CarResultsViewModel : ViewModel() {

    @Inject
    lateinit var carService: CarService

    lateinit var carResultData: CarResultData

    @Inject
    lateinit var analyticsTracker: CarAnalytics
    @Inject
    lateinit var monitor: ConfigManager

    @Inject
    lateinit var resultsHolder: CarResultHolder
    @Inject
    lateinit var carDetailsHolder: CarDetailsStore

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    val title = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    val filterData = MutableLiveData<CarFilterData>()

    val resultsList = MutableLiveData<List<CarResultItemData>>()

    // Original result list source
    val resultsSource = MutableLiveData<List<CarResultItemData>>()

    // Initial result count or number of filtered results
    val resultCount = MutableLiveData<Int>()

    // Total result count of the search data
    val resultTotal = MutableLiveData<Int>()

    // Position of the applied sort among the sort options
    val sortPosition = MutableLiveData<Int>()

    val noResults = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val filteredEmpty = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    // One-off events for initialization, navigation and errors
    val initializeEvent = MutableSharedFlow<Boolean>()
    val carResultDataEvent = MutableSharedFlow<CarResultData>()
    val errorMessageEvent = MutableSharedFlow<String>()
    val resultSelectedEvent = MutableSharedFlow<Boolean>()
    val errorCodeEvent = MutableSharedFlow<String>()
    val errorPairEvent = MutableSharedFlow<Pair<String, String>>()

    /**
     * Returns the number of results after filtering is done
     */
    fun getFilteredCount(): Int {
        return FilterDataHelper.filteredCount(
            carResultData.searchData)
    }

    // region Filtering

    /**
     * Updates the view with filtered results if available, otherwise an empty state is displayed.
     * @param filterParams the parameters that were selected by the user
     * @param resultsList the list of results to update the view with
     */
    private fun applyFilterResults(filterParams: CarFilterParams, resultsList: List<CarResultItemData>) {
        carResultData.searchData.apply {
            appliedFilterParams = filterParams
            filterParams.sortOption?.let { sortOptions.indexOf(it) }?.takeIf { it >= 0 }?.let { sortPosition.setValue(it) }
        }

        // Update current results count
        val results = getFilteredCount()
        // A zero or negative filtered count leaves resultCount at its previous value and only
        // raises noResults.
        if (results > 0)
            resultCount.setValue(results)
        else
            noResults.setValue(true)

        // An empty list keeps the previous resultsList on screen and only sets emptyState, so
        // observers must hide the list themselves.
        if (resultsList.isEmpty()) {
            emptyState.setValue(true)
        } else {
            this.resultsList.setValue(resultsList)
            emptyState.setValue(false)
            filteredEmpty.setValue(false)
        }
    }

    /**
     * Checks whether the response contains a car satellite error and emits the appropriate event to handle.
     * @param ex exception from a failed car service request
     */
    private fun handleUnsuccessfulResponse(ex: HttpException) {
        // The error fields are read before launching, so the launched coroutine only emits and
        // does not touch the response again.
        val carSatelliteError = ex.response()?.errorBody().getCarSatelliteError()
        val localizedMessage = carSatelliteError.localizedMessage
        val code = carSatelliteError.code

        viewModelScope.launch {
            when {
                // No message available, emit the HTTP status code
                localizedMessage.isBlank() -> errorCodeEvent.emit(ex.code().toString())
                // Message event for the matching satellite error code
                code == StringDecoder.decode("PVCe5I") -> {
                    errorMessageEvent.emit(localizedMessage)
                    val data = AnalyticsParams.errorDetails(code, localizedMessage)
                    analyticsTracker.trackRcAlt(TripCategory.ERROR, StringDecoder.decode("PVCe53"), data)
                }
                else -> {
                    errorPairEvent.emit(Pair(code, localizedMessage))
                }
            }
        }
    }

    /**
     * Call back when user applies filters. Update the view with filtered results from service response
     * @param filterParams parameters selected
     */
    fun onFiltersApplied(filterParams: CarFilterParams) {
        // Use filter link from the search result
        val filterLink = carResultData.filterLink ?: run {
            // With no filter link the service is never called and loading is never set, so no
            // finally block has to clear it.
            viewModelScope.launch {
                errorCodeEvent.emit(StringDecoder.decode("PVCuu"))
            }
            return
        }

        viewModelScope.launch {
            loading.setValue(true)

            try {
                // The service call runs on Dispatchers.IO and not on dispatcherProvider as
                // fetchCarDetails does, so a test dispatcher injected there does not cover
                // filtering.
                val response = withContext(Dispatchers.IO) {
                    carService.refineResults(filterParams, CarFilterResultLink(filterLink))
                }

                val body = response.body()

                // A successful response with a null body is treated like an HTTP failure, so the
                // user always gets an error event and never a silent no-op.
                if (response.isSuccessful && body != null) {
                    // Post parameters first, then search records
                    applyFilterResults(filterParams, body.getResultViewModelList())
                } else
                    throw HttpException(response)
            } catch (e: Exception) {
                // Any failure that is not an HttpException, including one thrown inside
                // applyFilterResults, ends as an error code event with an empty string.
                if (e is HttpException)
                    handleUnsuccessfulResponse(e)
                else errorCodeEvent.emit("")
                Logger.e(e, "Error filtering results")
            } finally {
                // The finally block runs on success and failure alike, so the total count and
                // header texts are refreshed even when filtering failed.
                loading.setValue(false)
                updateResultCount()
                updateHeaderTexts()
            }
        }
    }

    /**
     * Called when the user's position in the result list changes.
     * @param page current position in the result list
     */
    fun onResultPositionChanged(page: Int) {
        analyticsTracker.trackCountWarning(page)
    }

    /**
     * Retrieve car details when user selects a product in the list
     */
    fun onResultSelected(carItem: CarResultItemData, isConnectedToInternet: Boolean, position: Int) {
        if (isConnectedToInternet) {
            analyticsTracker.trackFormattedCount(carItem, position)

            fetchCarDetails(carItem)
        } else {
            // Offline selection only emits resultSelectedEvent and is not tracked.
            viewModelScope.launch {
                resultSelectedEvent.emit(true)
            }
        }
    }

    /**
     * Call back when user selected a sort option.
     * @param option sort option selected
     */
    fun onSortOptionSelected(option: CarSortOption) {
        val searchData = carResultData.searchData

        val sortOption = searchData.appliedFilterParams?.sortOption
        val sortOptions = searchData.sortOptions

        // Ensure not to apply the default selection.
        if (sortOption != null ||
            option != sortOptions.firstOrNull()) {
            // Reapply only when the selection changed
            if (option != sortOption)
                onFiltersApplied(
                    searchData.appliedFilterParams?.updateSortOption(
                        option
                    ) ?: CarFilterParams().updateSortOption(
                        option
                    )
                )
        }
    }

    // endregion

    // region Private

    /**
     * Initializes all the search data with the results from the results holder
     */
    fun initialize() {
        // carResultData is lateinit and only set here; members that read it before a successful
        // initialize throw, and only trackPageView checks for that.
        resultsHolder.carResultData?.let {
            carResultData = it
            // refreshResults must run before publishFilterData because ensureFilterParams builds
            // the filters that publishFilterData checks for emptiness.
            refreshResults()
            publishFilterData()
        } ?: run {
            // Result data is missing from the results holder
            Logger.e(Exception(StringDecoder.decode("PVCHc8")))

            // initializeEvent with true reports that no result data was found in the holder.
            viewModelScope.launch {
                initializeEvent.emit(true)
            }
        }
    }

    /**
     * Creates filter params if none, and then builds the filters of the [CarFilterData].
     */
    private fun ensureFilterParams() {
        carResultData.searchData.apply {
            // Existing params are kept, so filters already applied are not reset by a new
            // initialize.
            if (appliedFilterParams == null)
                appliedFilterParams = CarFilterParams()

            FilterDataHelper.buildFilters(this)
        }
    }

    /**
     * Posts values for filter data
     */
    private fun publishFilterData() {
        carResultData.apply {
            // Filter data is only published when there are filters and a filter link, because
            // onFiltersApplied cannot work without the link.
            if (searchData.filters.isNotEmpty() && filterLink != null)
                filterData.setValue(
                    searchData
                )
        }
    }

    /**
     * Refreshes the filtered, or unfiltered results.
     */
    private fun refreshResults() {
        val results = getFilteredCount()

        // Has Filtered Results
        if (results > 0) {
            resultCount.setValue(results)
            ensureFilterParams()
        }

        when {
            // Source results available
            carResultData.resultsList.isNotEmpty() ->
                resultsSource.setValue(
                    carResultData.resultsList
                )
            results > 0 -> filteredEmpty.setValue(true)
            else -> emptyState.setValue(true)
        }

        updateHeaderTexts()
    }

    /**
     * Tracks a page view
     */
    fun trackPageView() {
        // Returns early so a page view before initialize logs an error instead of throwing on the
        // lateinit property.
        if (!this::carResultData.isInitialized) {
            Logger.e(Exception(StringDecoder.decode("PVCHcb")))
            return
        }

        AnalyticsParams.requestParams(
            carResultData.dropOffLocation,
            carResultData.locationCode,
            carResultData.searchId)
            .run { analyticsTracker.trackWarningWithData(StringDecoder.decode("PVCHcw"), this) }
    }

    /**
     * Update total result count after remote request is made.
     */
    private fun updateResultCount() {
        resultTotal.setValue(FilterDataHelper.totalCount(carResultData.searchData))
    }

    /**
     * The filters were closed: the header shows the search again.
     */
    fun onBackFromFilters() = updateHeaderTexts()

    /**
     * Update header strings after remote request is made.
     */
    private fun updateHeaderTexts() {
        title.setValue(
            carResultData.dropOffLocation
        )

        subtitle.setValue(
            DateFormatter.formatRange(
                carResultData.startDate,
                carResultData.endDate)
        )
    }

    /**
     * Reset result holder when view is done accessing the data
     */
    override fun onCleared() {
        super.onCleared()
        // Clearing the holder here means a new instance of this ViewModel finds no result data and
        // emits initializeEvent.
        resultsHolder.carResultData = null
    }

    /**
     * Requests additional content once user selects a product
     * @param carItem contains carSourceId and rateCode to be used for request data
     */
    private fun fetchCarDetails(carItem: CarResultItemData) {
        // A blank carSourceId never reaches the service and emits an error code instead.
        if (carItem.carSourceId.isNotBlank()) {
            viewModelScope.launch {
                loading.setValue(true)

                try {
                    val response = withContext(dispatcherProvider.background()) {
                        carService.getDetails(CarSelectRequest(carItem.carSourceId,
                            carItem.rateCode))
                    }

                    val body = response.body()

                    if (response.isSuccessful && body != null) {
                        // The details are stored in the holder before the event is emitted, so
                        // whoever handles the event can read them.
                        carDetailsHolder.response = body

                        carResultDataEvent.emit(carResultData)
                    } else
                        throw HttpException(response)
                } catch (e: Exception) {
                    if (e is HttpException)
                        handleUnsuccessfulResponse(e)
                    else errorCodeEvent.emit("")

                    Logger.e(e, "Error getting details for selected car product")
                } finally {
                    loading.setValue(false)
                }
            }
        } else viewModelScope.launch {
            // No car source id to request details for
            errorCodeEvent.emit(StringDecoder.decode("PVC3hQ"))
        }
    }
    // endregion

    companion object {
        val TAG: String = StringDecoder.decode("PVCHcT")
    }
}
