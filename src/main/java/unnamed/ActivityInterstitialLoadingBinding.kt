/*
 * Wraps an inflated interstitial loading layout, keeping its image, text and button beside the
 * root so the screen needn't look them up again.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_interstitial_loading: the views with ids. */
class ActivityInterstitialLoadingBinding(
    private val rootView: View,
    val loadingImage: ImageView,
    val loadingText: TextView,
    val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The same views under the names that the rail search's loading reads. */
    val icon: ImageView get() = loadingImage
    val message: TextView get() = loadingText
    val retryButton: Button get() = actionButton

    companion object {
        /**
         * requireViewById throws as soon as one of the three ids is missing, so no binding exists
         * without all of them.
         */
        @JvmStatic
        fun bind(root: View) = ActivityInterstitialLoadingBinding(root, root.requireViewById(R.id.loadingImage),
            root.requireViewById(R.id.loadingText), root.requireViewById(R.id.actionButton))
    }
}
