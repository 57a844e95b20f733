/*
 * The listener only calls trackView on the fragment's alertListPresenter; it does not stop the
 * refresh spinner itself.
 */
package alertlist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravavo.app.alert.AlertListFragment

/** Pulling the list down loads the inbox again. */
class AlertListRefreshListener(private val fragment: AlertListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.alertListPresenter.trackView()
    }
}
