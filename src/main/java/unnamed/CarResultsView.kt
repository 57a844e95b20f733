package unnamed

/** The car results screen: the advisory banner over the list, and the no-network message. */
interface CarResultsView : AdvisoryBannerView {
    fun showNoInternet()
}
