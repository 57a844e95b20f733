/*
 * Runs one hotel search attempt in the caller's coroutine scope and sends its outcome to the
 * SearchResultsView. The search request starts in an async child under the tracker's flow context.
 * An optional advisory call runs meanwhile, and then the result is awaited and passed to
 * handleSearchResult.
 */
package com.travel.app.hotel.results

import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import guard.strings.StringDecoder
import retrofit2.HttpException
import unnamed.AwaitHelper
import unnamed.Logger
import unnamed.SearchResultsView
import unnamed.StringFormatter

class HotelResultsPresenter :
    BasePresenter<SearchResultsView>() {
    suspend fun CoroutineScope.executeSearchJob(
        attempt: SearchAttempt,
        startAdvisory: Boolean,
        searchParams: HotelSearchParams
    ) {
        startAttempt(attempt)

        // Launched before the advisory call, so the search request is already in flight while
        // advisoryId is applied.
        val searchResult = async {
            val searchFlow = searchTracker().flow()
            withContext(searchFlow) {
                AwaitHelper.await(
                    searchService().newRequest(
                        searchParams
                    )
                )
            }
        }

        if (startAdvisory) {
            // A failing advisory call must not cancel the search
            runCatching {
                advisoryService().applyAdvisory(
                    advisoryId, searchParams.toAdvisoryMetadata()
                )
            }
        }

        try {
            handleSearchResult(searchResult.await(), attempt, searchParams)
        } catch (e: Exception) {
            Logger.f(
                e, StringDecoder.decode("MoM8")
            )
            // HTTP failures show a message built from the exception. Any other exception,
            // including one thrown inside handleSearchResult, falls back to the generic error
            // view.
            if (e is HttpException) {
                val serviceErrorMsg = StringFormatter.i(e)
                getViewState().showErrorMessage(serviceErrorMsg)
            } else {
                getViewState().showError()
            }
        }

        // A newer attempt may have started in the meantime. Skipping the hide then keeps this
        // finished job from clearing that attempt's progress indicator.
        if (isCurrentAttempt(attempt)) {
            getViewState().hideProgress()
        }
    }
}
