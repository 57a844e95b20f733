/*
 * Drives one hotel search. It tells the presenter the search started, launches the load in the
 * given scope, and optionally requests advisories meanwhile. It then reports the result or an
 * error to the view state. Loading is hidden afterwards only when the presenter says so for this
 * search type.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import common.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.HttpException
import unnamed.HttpErrors
import unnamed.Logger

internal class SearchRunner(
    private val presenter: HotelResultsPresenter,
    private val action: HotelResultsPresenter.SearchType,
    private val advisory: Boolean,
    private val params: HotelSearchParams,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.onSearchStarted(action)
        // The load is started with async before the advisory call, so it is already under way
        // while advisories are requested; the await below collects it.
        val resultLoader: Deferred<HotelSearchResultStatus> = scope.async { SearchResultLoader(presenter, params).invoke() }
        if (advisory) {
            // A failed advisory request must not stop the hotel search
            runCatching {
                presenter.advisoryRepository()
                    .loadAdvisories(presenter.advisoryId, params.toAdvisoryMetadata())
            }
        }
        try {
            val status: HotelSearchResultStatus = resultLoader.await()
            presenter.onSearchResult(status, action, params)
        } catch (e: Exception) {
            Logger.error(e, StringDecoder.decode("hy1g"), *arrayOf<Any>())
            if (e is HttpException) {
                val httpErrorHandler = HttpErrors.errorMessage(e)
                presenter.getViewState().showHttpError(httpErrorHandler)
            } else {
                presenter.getViewState().showError()
            }
        }
        if (presenter.shouldHideLoading(action)) {
            presenter.getViewState().hideLoading()
        }
    }
}
