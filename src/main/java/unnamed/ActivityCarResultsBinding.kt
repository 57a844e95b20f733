/*
 * Gives typed access to the views of activity_car_results. inflate inflates the layout and passes
 * it to bind, and the constructor looks up each view by id once, in declaration order.
 * requireViewById throws IllegalArgumentException on the first missing id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_car_results: the sort bar, the results list, the empty state and the filters' place. */
class ActivityCarResultsBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * A ComposeView, so the banner's content is set with setContent rather than by adding child
     * views.
     */
    val advisoryBanner: androidx.compose.ui.platform.ComposeView = rootView.requireViewById(R.id.advisoryBanner)
    val filterButton: android.widget.Button = rootView.requireViewById(R.id.filterButton)
    val sortSpinner: android.widget.Spinner = rootView.requireViewById(R.id.sortSpinner)
    val resetButton: android.widget.Button = rootView.requireViewById(R.id.resetButton)
    val resultsRecycler: androidx.recyclerview.widget.RecyclerView = rootView.requireViewById(R.id.resultsRecycler)
    val emptyState: android.widget.LinearLayout = rootView.requireViewById(R.id.emptyState)
    val emptyText: android.widget.TextView = rootView.requireViewById(R.id.emptyText)
    val filterFragmentContainer: android.widget.FrameLayout = rootView.requireViewById(R.id.filterFragmentContainer)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityCarResultsBinding(root)

        // With attach true and a parent, inflate returns the parent, which bind then searches and
        // keeps as the root.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.activity_car_results, parent, attach))
    }
}
