/*
 * Binds activity_conferma in two parts. bind finds the confermaContent and confermaError
 * containers under the root, and Content and ErrorLayout then look up their own views inside those
 * containers only. A view outside its container is not found, and any missing id throws
 * IllegalArgumentException from requireViewById during bind.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_conferma: the card's content and the error layout. */
class ActivityConfermaBinding private constructor(
    private val rootView: View,
    val content: Content,
    val errorLayout: ErrorLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    class Content(val container: View) {
        val frontCardLayout: View = container.requireViewById(R.id.frontCardLayout)
        val frontCardImage: ImageView = container.requireViewById(R.id.frontCardImage)
        val backCardLayout: View = container.requireViewById(R.id.backCardLayout)
        val backCardImage: ImageView = container.requireViewById(R.id.backCardImage)
        val imageErrorMessage: TextView = container.requireViewById(R.id.imageErrorMessage)
        val voucherLayout: View = container.requireViewById(R.id.voucherLayout)
        val viewVoucherButton: Button = container.requireViewById(R.id.viewVoucherButton)
    }

    class ErrorLayout(val container: View) {
        val title: TextView = container.requireViewById(R.id.errorTitle)
        val message: TextView = container.requireViewById(R.id.errorMessage)
        val retryButton: Button = container.requireViewById(R.id.retryButton)
    }

    companion object {
        /**
         * Content is built before ErrorLayout, so a missing content view is the one reported even
         * when error views are missing too.
         */
        @JvmStatic
        fun bind(rootView: View) = ActivityConfermaBinding(
            rootView,
            Content(rootView.requireViewById(R.id.confermaContent)),
            ErrorLayout(rootView.requireViewById(R.id.confermaError)),
        )
    }
}
