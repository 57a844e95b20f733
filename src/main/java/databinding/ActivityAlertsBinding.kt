/*
 * Binds the alerts layout by hand. bind finds the pager and the bottom navigation's container and
 * view by id under the given root, nesting a ContainerBottomNavigationBinding whose root is the
 * container. Each lookup ends in !!, so a layout lacking any of these ids throws
 * NullPointerException inside bind.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dravavo.app.R
import com.dravavo.app.activity.CustomBottomNavigationView

/** The views of container_bottom_navigation.xml that the alerts screen binds. */
class ActivityAlertsBinding(
    private val rootView: View,
    val alertsPager: ViewPager,
    val bottomNavigationContainer: ContainerBottomNavigationBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityAlertsBinding(view, view.findViewById(R.id.alertsPager)!!,
            ContainerBottomNavigationBinding(view.findViewById(R.id.bottomNavigationLayout)!!, view.findViewById(R.id.bottomNavigationView)!!))
    }
}

/** The bottom navigation of a screen of its own, and its container. */
class ContainerBottomNavigationBinding(val bottomNavigationLayout: View, val bottomNavigationView: CustomBottomNavigationView) : ViewBinding {
    override fun getRoot(): View = bottomNavigationLayout
}
