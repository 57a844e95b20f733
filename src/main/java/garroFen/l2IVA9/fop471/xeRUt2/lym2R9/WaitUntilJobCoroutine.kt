/*
 * Passes the pending-future check to the presenter's waitUntil as its condition.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

class WaitUntilJobCoroutine(
    private val presenter: HotelResultsPresenter
) {
    suspend operator fun invoke() = presenter.waitUntil(AwaitFutureCoroutine(presenter)::invoke)
}
