/*
 * Recomputed on every scroll. The first fully visible position is 0 at the top and -1 when no row
 * is fully shown, and both enable refresh. The layout manager must be a LinearLayoutManager, or
 * the cast throws.
 */
package alertlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentListBinding

/** Pull-to-refresh only while the first alert is at the top of the list. */
class AlertListScrollListener(private val binding: FragmentListBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        binding.swipeRefreshLayout.isEnabled =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() <= 0
    }
}
