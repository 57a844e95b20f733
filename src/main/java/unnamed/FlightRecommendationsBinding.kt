/*
 * Binds the recommendations layout's container and title; bind throws if either id is missing from
 * the view.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The views of fragment_flight_recommendations: the cells' container and the list's title. */
class FlightRecommendationsBinding(private val rootView: View, val container: LinearLayout, val empty: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The empty field holds the view found by recommendationsTitle.
         */
        @JvmStatic
        fun bind(view: View) = FlightRecommendationsBinding(
            view,
            ViewCompat.requireViewById(view, R.id.recommendationsContainer),
            ViewCompat.requireViewById(view, R.id.recommendationsTitle)
        )
    }
}
