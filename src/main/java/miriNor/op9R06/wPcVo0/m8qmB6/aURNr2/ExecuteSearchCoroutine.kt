/*
 * Runs one hotel search in a caller-supplied scope. It notifies the presenter, starts the search
 * concurrently and, on retry, reloads advisories meanwhile. It then passes the status to the
 * presenter or shows an HTTP-specific or generic error, and may hide loading.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.aURNr2

import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.HttpException
import unnamed.ErrorMessages
import unnamed.TG5
import util.strings.StringDecoder

internal class ExecuteSearchCoroutine(private val presenter: HotelResultsPresenter,
    private val callback: HotelResultsPresenter.SearchCallback,
    private val retry: Boolean,
    private val params: HotelSearchParams) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        presenter.onSearchStarted(callback)
        // Started with async before the advisory load so both run at once; await below collects
        // it.
        val searchResultDeferred = coroutineScope.async { SearchResultAsync(presenter, params)() }
        if (retry) {
            // Failures while loading advisories are ignored
            runCatching {
                presenter.advisoryRepository().loadAdvisories(presenter.advisoryPageId, params.toAdvisoryMetadata())
            }
        }
        try {
            // A search exception surfaces here at await, as does one from handleSearchResult, and
            // is routed to an error view.
            val status = searchResultDeferred.await()
            presenter.handleSearchResult(status, callback, params)
        }
        catch (e: Exception) {
            TG5.a.f(e, StringDecoder.decode("EHr2"))
            if (e is HttpException) {
                presenter.getViewState().showSearchError(ErrorMessages.fromHttpException(e))
            }
            else {
                presenter.getViewState().showGenericSearchError()
            }
        }
        // Reached after success or error; the presenter decides from the callback whether loading
        // ends.
        if (presenter.shouldFinishLoading(callback)) {
            presenter.getViewState().hideLoading()
        }
    }
}
