/*
 * Binds the search form: the products' pager and tab strip by id, and the bottom navigation
 * through its own binding of the same root.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout

/** The views of activity_search_form: the products' pager with its tabs, and the bottom navigation. */
class ActivitySearchFormBinding(
    private val rootView: View,
    val pager: ViewPager,
    val tabs: TabLayout,
    val bottomNav: SearchFormBottomNavBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivitySearchFormBinding(
            view,
            ViewCompat.requireViewById(view, R.id.pager),
            ViewCompat.requireViewById(view, R.id.tabs),
            SearchFormBottomNavBinding.bind(view)
        )
    }
}
