/*
 * Adds the no-network state and its retry to the advisory banner's commands, for the car results
 * screen.
 */
package unnamed

/** The car results screen: the advisory banner over the list, the no-network message and its retry. */
interface CarResultsView : AdvisoryBannerView {
    fun showNoInternet()

    fun onRetry()
}
