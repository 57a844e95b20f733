/*
 * Drives a car-search loading screen. When the view first attaches, it sends the stored search
 * request through the injected car service on the IO dispatcher and, meanwhile, asks the advisory
 * service for an advisory id built from the request's locations and the rental dates. When the
 * search ends, the results decide whether the view shows no available cars, no results, or the
 * results with the advisory id. The results are saved in the shared result view model before the
 * view is told to show them. A failed search shows an HTTP, body-message or generic error and
 * dismisses the advisory.
 */
package com.travel.app.car.search

import androidx.annotation.VisibleForTesting

import com.dravavo.app.car.model.request.CarLocation
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.car.model.response.getCarResultData
import com.dravavo.app.car.model.response.getCarSatelliteError

import com.travel.app.base.BasePresenter
import renvoRix.j40Dc9.kbeXT6.oxil74.jDStz1.m3hOb5.CarService

import util.strings.StringDecoder

import java.util.Collections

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
import unnamed.AdvisoryRequest
import unnamed.AdvisorySegment
import unnamed.AdvisoryService
import unnamed.AdvisorySite
import unnamed.AdvisoryTrigger
import unnamed.CarLoadingView
import unnamed.CarResultData
import unnamed.CarResultViewModel
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.SearchFormRouter
import unnamed.toFilterLabels

@InjectViewState
class CarLoadingPresenter(
    val query: CarSearchRequest?,
    val pickupLocation: String,
    val dropoffLocation: String,
    val pickupDate: LocalDate,
    val dropoffDate: LocalDate
) : BasePresenter<CarLoadingView>() {
    @Inject
    lateinit var handler: CarService

    @Inject
    lateinit var analytics: SearchFormRouter

    @Inject
    lateinit var resultViewModel: CarResultViewModel

    @Inject
    lateinit var advisoryService: AdvisoryService

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Injection runs at construction, so every lateinit field is set before onFirstViewAttach can
     * start a search.
     */
    init {
        appComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        executeSearch()
    }

    private fun handleHttpError(httpException: HttpException) {
        val httpEx = httpException.response()
        // A non-blank localized message from the parsed error body is shown with its code;
        // otherwise the view gets the bare status code as text, so 503 becomes "503".
        getCarSatelliteError(httpEx?.errorBody()).run {
            if (!localizedMessage.isBlank()) {
                viewState.showErrorMessage(localizedMessage, code)
            } else {
                viewState.showHttpError(httpException.code().toString())
            }
        }
    }

    /**
     * Only records the retry action; executeSearch is what runs the search again.
     */
    fun trackRetry() = analytics.trackAction(StringDecoder.decode("Wxwv"))

    fun executeSearch() {
        viewState.showLoading()
        // Loading is shown first, so a null query switches straight to the error state without any
        // network call.
        if (query == null) return viewState.showError()

        presenterScope.launch {
            // A failed search does not cancel the surrounding scope here; its exception comes back
            // out of await and is caught below.
            supervisorScope {
                val searchResultViewModel = async {
                    withContext(dispatcherProvider.io()) {
                        handler.getResults(
                            query
                        ).run {
                            val body = body()
                            // A non-successful status or a null body becomes an HttpException,
                            // which the catch block hands to handleHttpError.
                            if (isSuccessful && body != null) body.getCarResultData(
                                pickupLocation,
                                dropoffLocation,
                                pickupDate,
                                dropoffDate
                            )
                            else throw HttpException(this)
                        }
                    }
                }

                // Falls back to -1 when the advisory lookup fails
                val advisoryId = runCatching { advisoryService.getAdvisoryId(buildSearchParams(query)) }
                    .getOrDefault(-1)

                try {
                    handleResults(searchResultViewModel.await(), advisoryId)
                } catch (e: Exception) {
                    when (e) {
                        is HttpException -> handleHttpError(e)
                        else -> viewState.showError()
                    }

                    // Runs for every search failure, including when advisoryId is the -1 fallback.
                    advisoryService.dismissAdvisory(advisoryId)
                    Logger.error(e, StringDecoder.decode("WxwE"))
                }
            }
        }
    }

    @VisibleForTesting
    fun buildSearchParams(searchRequest: CarSearchRequest): AdvisoryRequest {
        // Index 0 is taken as pickup and index 1 as dropoff. Fewer than two entries or a
        // non-CarLocation entry throws, and the runCatching in executeSearch turns that into -1.
        val pickup = searchRequest.searchLocations[0] as CarLocation
        val dropoff = searchRequest.searchLocations[1] as CarLocation
        val trigger = AdvisoryTrigger.CAR_SEARCH
        val siteId = AdvisorySite.CAR
        val destination = AdvisoryLocation(
            dropoff.latitude,
            dropoff.longitude,
            iataCode = dropoff.iataCode
        )
        val origin = AdvisoryLocation(
            pickup.latitude,
            pickup.longitude,
            iataCode = pickup.iataCode
        )
        // One segment spans the presenter's own pickup and dropoff dates, with the dropoff as
        // destination and the pickup as origin.
        val dates = Collections.singletonList(
            AdvisorySegment(
                pickupDate,
                dropoffDate,
                siteId,
                destination,
                origin
            )
        )

        return AdvisoryRequest(trigger, dates)
    }

    fun handleResults(result: CarResultData, advisoryId: Int) {
        // An empty list counts as empty only when no editable filter is selected. With empty
        // results, no such filter and the matching uneditable label selected, the view shows no
        // available cars; otherwise it shows no results.
        if (result.results.isEmpty() && !result.hasSelectedLabels())
            if (result.hasUnavailableLabel())
                return viewState.showNoAvailableCars()
            else
                return viewState.showNoResults()

        // The results are stored before showResults is called, and the advisory id goes to the
        // view with it.
        resultViewModel.resultData = result
        viewState.showResults(advisoryId)
    }

    fun trackLoadingComplete() {
        analytics.trackEvent(StringDecoder.decode("Wxwc"), StringDecoder.decode("WxwJ"))
        // The completion event is recorded before the view's loading state ends.
        viewState.finishLoading()
    }

    fun CarResultData.hasSelectedLabels(): Boolean {
        return filters.toFilterLabels().any { it.selected && it.editable }
    }

    fun CarResultData.hasUnavailableLabel(): Boolean {
        // A selected label with this code that is not editable does not count for
        // hasSelectedLabels, which requires editable labels.
        return filters.toFilterLabels().any { it.code == StringDecoder.decode("Wxw2") && it.selected && !it.editable }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("Wxwq")
    }
}
