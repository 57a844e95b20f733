/*
 * Runs one search of a given type on the caller's scope. It marks the search begun, waits out any
 * busy search, starts the fetch on a child coroutine, optionally requests an advisory, then hands
 * the result to the presenter. Failures are logged: HTTP errors show a mapped message, and any
 * other error only hides progress.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import com.dravavo.app.hotel.model.request.HotelSearchParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import util.strings.StringDecoder

import retrofit2.HttpException

import unnamed.ErrorMapper
import unnamed.Logger

class ExecuteSearchCoroutine(
    private val presenter: HotelResultsPresenter,
    private val type: HotelResultsPresenter.SearchType,
    private val withAdvisory: Boolean,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.beginSearch(type)

        // The wait is awaited at once, so the new fetch cannot start while the service still
        // reports busy.
        if (presenter.searchService().isBusy()) {
            scope.async {
                WaitUntilJobCoroutine(presenter)()
            }.await()
        }

        // The fetch is already running when the advisory is requested, so the two overlap.
        val fetchJob = scope.async {
            SearchDispatchCoroutine(presenter, params)()
        }

        // failures of the advisory request are ignored
        if (withAdvisory) runCatching {
            presenter
                .advisoryService()
                .requestAdvisory(presenter.searchId, params.toAdvisoryMetadata())
        }

        try {
            presenter.handleResult(
                fetchJob.await(),
                type,
                params
            )
        } catch (e: Exception) {
            Logger.error(e, StringDecoder.decode("hY9"))
            when (e) {
                is HttpException -> presenter.viewState.showError(ErrorMapper.toMessage(e))
                else -> presenter.viewState.hideProgress()
            }
        }

        // Loading is hidden only when endSearch returns true for this type.
        if (presenter.endSearch(type)) presenter.viewState.hideLoading()
    }
}
