/*
 * Suspends on the search service's pending future, hides progress when it resolves false, and
 * returns that flag to the caller.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import kotlinx.coroutines.future.await

class AwaitFutureCoroutine(
    private val presenter: HotelResultsPresenter
) {
    suspend operator fun invoke(): Boolean {
        val inProgress = presenter.searchService().pendingFuture().await()

        if (!inProgress) presenter.viewState.hideProgress()

        return inProgress
    }
}
