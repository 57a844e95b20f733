/*
 * Runs one hotel search in a fixed order: tell the presenter the search started, start the result
 * job, fetch advisories when fromStart is set, then hand the job's result to the presenter or show
 * an error, and hide loading when the presenter allows.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import com.dravavo.app.hotel.model.request.HotelSearchParams

import util.strings.StringDecoder

import retrofit2.HttpException

import unnamed.NI3
import unnamed.b
import unnamed.toErrorMessage
import unnamed.ub0

class SearchExecutor(
  val presenter: HotelResultsPresenter,
  val mode: HotelResultsPresenter.SearchMode,
  val fromStart: Boolean,
  val params: HotelSearchParams
) {

  suspend fun execute(
    coroutineScope: ub0
  ) {
    presenter.onSearchStarted(mode)

    val job = coroutineScope.b {
      SearchJobLauncher(presenter, params)()
    }

    if (fromStart) {
      // A failed advisory request does not stop the search
      runCatching {
        presenter.advisoryRepository().fetchAdvisories(presenter.modelId, params.toAdvisoryMetadata())
      }
    }

    try {
      presenter.onSearchResult(job.g0(), mode, params)
    } catch (e: Exception) {
      NI3.f(e, StringDecoder.decode("PxBG"), *arrayOf<Any>())
      // HTTP failures show a message built from the response, and any other exception shows the
      // view's default error.
      if (e is HttpException) {
        (presenter.viewState as HotelResultsView).showError(e.toErrorMessage())
      } else {
        (presenter.viewState as HotelResultsView).showError()
      }
    }

    if (presenter.shouldHideLoading(mode)) {
      (presenter.viewState as HotelResultsView).hideLoading()
    }
  }
}
