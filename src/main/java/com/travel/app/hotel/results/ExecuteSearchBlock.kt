/*
 * Runs one hotel search for the presenter: it marks the request as started, starts the search call
 * on the IO dispatcher in a child coroutine, optionally loads advisories in the meantime, then
 * passes the response to the presenter or shows an HTTP or generic error. The loading indicator is
 * hidden only when this request is still the presenter's latest.
 */
package com.travel.app.hotel.results

import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.AppLogger
import unnamed.await
import unnamed.errorMessage
import util.text.StringDecoder

private class ExecuteSearchBlock(
    private val presenter: HotelResultsPresenter,
    private val request: HotelResultsPresenter.SearchRequest,
    private val advisory: Boolean,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.onSearchStarted(request)
        // Started with async before the advisory load so the search is already in flight while
        // advisories are fetched; its failure only surfaces at await below.
        val deferred = scope.async {
            withContext(presenter.dispatcherProvider.io) {
                presenter.searchService.searchHotels(params).await()
            }
        }
        if (advisory) {
            // A failed advisory lookup does not stop the search
            runCatching { presenter.advisoryService.loadAdvisories(presenter.userId, params.toAdvisoryMetadata()) }
        }
        try {
            val response = deferred.await()
            presenter.handleSearchResult(response, request, params)
        } catch (e: Exception) {
            AppLogger.error(e, StringDecoder.decode("xExr"))
            // HTTP failures show the message taken from the response, and every other exception
            // falls back to the generic error.
            if (e is HttpException) {
                presenter.viewState.showHttpError(e.errorMessage())
            } else {
                presenter.viewState.showGenericError()
            }
        }
        // A newer request may have started meanwhile, and hiding the indicator here would clear
        // the loading state that belongs to it.
        if (presenter.isLatestRequest(request)) {
            presenter.viewState.hideLoading()
        }
    }
}
