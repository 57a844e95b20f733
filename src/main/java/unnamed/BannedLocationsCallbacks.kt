/*
 * Moxy view contract for banned locations: the presenter reports user actions such as retry,
 * dismiss or clearing filters, and pushes results or a service error to display.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import iqdFo0.aPMYh8.nkv3J4.bg0WG9
import app.banned.presenters.BannedLocationsViewModel

@StateStrategyType(value = bg0WG9::class)
interface BannedLocationsCallbacks : MvpView {
    fun onSearchAgain()

    fun onDismiss()
    fun onAdvisoryResult(advisoryId: Int, resultAvailable: Boolean, fromSearchForm: Boolean)

    fun onRetryClicked()
    fun onClearFilters()
    fun onCloseClicked()

    fun showBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel)
    /**
     * The message defaults to null, so callers may leave it out.
     */
    fun showServiceError(serviceErrorMessage: String? = null)
}
