/*
 * Runs one hotel search for the presenter. It reports the start, hands the result lookup to
 * SearchResultAwaitAction through mT.b, reloads advisories only on retry, and reads the outcome
 * with n() only after that. A readable outcome goes to handleSearchResult, while any Exception
 * becomes an error on the view state.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0

import com.dravavo.app.hotel.model.request.HotelSearchParams
import iLMUK9.eHGgI9.bZP0I9
import retrofit2.HttpException
import unnamed.ZH5
import unnamed.errorMessage
import unnamed.mT
import unnamed.oK0

class ExecuteSearchAction(
    private val presenter: HotelResultsPresenter,
    private val action: HotelResultsPresenter.SearchAction,
    private val retry: Boolean,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(scope: oK0) {
        presenter.onSearchStarted(action)

        val searchResult = mT.b(scope) {
            SearchResultAwaitAction(presenter, params)()
        }
        if (retry) {
            // Failures while loading advisories are ignored.
            runCatching {
                presenter.advisoryRepository().loadAdvisories(
                    presenter.advisoryPageId,
                    params.toAdvisoryMetadata()
                )
            }
        }
        try {
            val result = searchResult.n()
            presenter.handleSearchResult(result, action, params)
        } catch (e: Exception) {
            ZH5.a.f(e, bZP0I9.iu1Km7("L9ZJ"))
            // HTTP failures show the message taken from the exception, and every other exception
            // shows the generic error.
            if (e is HttpException) {
                presenter.viewState.showErrorMessage(e.errorMessage())
            } else {
                presenter.viewState.showGenericError()
            }
        }
        // This runs after both the success path and the error path, so loading can end even when
        // the search fails.
        if (presenter.shouldHideLoading(action)) {
            presenter.viewState.hideLoading()
        }
    }
}
