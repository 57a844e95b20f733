/*
 * Binds the list layout by hand. bind finds the recycler view, the empty and last-updated texts
 * and the swipe refresh layout by id, keeping the given view as the root. A missing id throws
 * NullPointerException from its !!, so bind succeeds only on a complete layout.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The views of fragment_list.xml that the alert list binds. */
class FragmentListBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val emptyText: TextView,
    val lastUpdatedText: TextView,
    val swipeRefreshLayout: SwipeRefreshLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentListBinding(view, view.findViewById(R.id.recyclerView)!!,
            view.findViewById(R.id.emptyText)!!, view.findViewById(R.id.lastUpdatedText)!!,
            view.findViewById(R.id.swipeRefreshLayout)!!)
    }
}
