/*
 * Binds the search form's bottom navigation and its container, both looked up from the view given
 * to bind.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The search form's bottom navigation and the container that shows or hides it. */
class SearchFormBottomNavBinding(val container: FrameLayout, val bottomNavigation: BottomNavigationView) : ViewBinding {

    override fun getRoot(): View = container

    companion object {
        /**
         * ViewCompat.requireViewById throws IllegalArgumentException for a missing id. getRoot
         * then returns the container, not the view passed in.
         */
        @JvmStatic
        fun bind(view: View) = SearchFormBottomNavBinding(
            ViewCompat.requireViewById(view, R.id.bottomNavContainer),
            ViewCompat.requireViewById(view, R.id.bottomNavigation)
        )
    }
}
