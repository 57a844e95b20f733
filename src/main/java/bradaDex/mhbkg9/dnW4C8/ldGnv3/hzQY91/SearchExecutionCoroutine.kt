/*
 * Runs one hotel search in a given mode. The fetch starts in a child coroutine, and advisory
 * metadata is submitted meanwhile when reloading. The awaited result goes to the presenter or
 * becomes an error message. Afterwards, on success or failure, progress is hidden only if the
 * presenter says this mode refreshes the view.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.results.HotelResultsPresenter.SearchMode
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.HttpException
import unnamed.HttpErrors
import unnamed.Logger
import util.strings.StringDecoder

class SearchExecutionCoroutine(
    private val presenter: HotelResultsPresenter,
    private val mode: SearchMode,
    private val reload: Boolean,
    private val params: HotelSearchParams
) {
    /**
     * supervisorScope keeps a failed fetch from cancelling this scope, so its exception reaches
     * the catch at await instead.
     */
    suspend fun execute(): Unit = supervisorScope {
        presenter.markSearchStarted(mode)

        // Started before the advisory submission so both proceed concurrently; supervisorScope
        // waits for this child.
        val asyncSearch = async {
            SearchResultAsyncCoroutine(presenter, params).execute()
        }

        if (reload) {
            // A failed advisory submission does not stop the search.
            runCatching {
                presenter.advisoryService.submitAdvisory(presenter.requestId, params.toAdvisoryMetadata())
            }
        }

        try {
            val response = asyncSearch.await()
            presenter.handleResult(response, mode, params)
        } catch (e: Exception) {
            Logger.instance.error(e, StringDecoder.decode("B2v7"))
            // HTTP failures get a message built from the exception; others show the default error.
            if (e is HttpException) {
                val errorMessage = HttpErrors.errorMessage(e)
                presenter.viewState.showErrorMessage(errorMessage)
            } else {
                presenter.viewState.showErrorMessage()
            }
        }

        if (presenter.shouldRefreshView(mode)) {
            presenter.viewState.hideProgress()
        }
    }
}
