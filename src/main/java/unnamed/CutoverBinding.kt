/*
 * Binds the flight cut-over layout by hand. CutoverBinding.bind finds the container and the
 * banner, and builds MainBinding from the same root, so both look up their ids in one tree. Every
 * lookup uses requireViewById, so a layout that lacks one of these ids fails at bind time with an
 * exception rather than giving a null view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The views of activity_flight_web_cutover: the loading content, and the page's container with its advisory banner. */
class CutoverBinding(
    private val rootView: View,
    val mainBinding: MainBinding,
    val cutoverContainer: ViewGroup,
    val advisoryBanner: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root view serves twice: as this binding's root and as the tree in which the loading
         * content is found.
         */
        @JvmStatic
        fun bind(view: View) = CutoverBinding(
            view,
            MainBinding.bind(view),
            ViewCompat.requireViewById(view, R.id.cutoverContainer),
            ViewCompat.requireViewById(view, R.id.cutoverAdvisoryBanner)
        )
    }
}

/** The cut-over's loading content: its icon, its cycling text and the advisories found meanwhile. */
class MainBinding(
    val contentView: View,
    val loadingIcon: ImageView,
    val loadingText: TextView,
    val advisoryBanner: TextView
) {
    companion object {
        /**
         * MainBinding is not a ViewBinding and keeps no root of its own; contentView is the
         * loading content's view.
         */
        @JvmStatic
        fun bind(view: View) = MainBinding(
            ViewCompat.requireViewById(view, R.id.cutoverContentView),
            ViewCompat.requireViewById(view, R.id.cutoverLoadingIcon),
            ViewCompat.requireViewById(view, R.id.cutoverLoadingText),
            ViewCompat.requireViewById(view, R.id.cutoverLoadingAdvisory)
        )
    }
}
