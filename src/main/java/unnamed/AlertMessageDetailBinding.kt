/*
 * Binds the alert message detail layout's header, title, subtitle, image and message views for the
 * detail screen to fill.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_alerts_message_detail: the views with ids. */
class AlertMessageDetailBinding(
    private val rootView: View,
    val headerView: TextView,
    val titleView: TextView,
    val subtitleView: TextView,
    val imageView: ImageView,
    val messageView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * All five lookups use requireViewById, so a missing id throws here and no binding is
         * made.
         */
        @JvmStatic
        fun bind(root: View) = AlertMessageDetailBinding(root, root.requireViewById(R.id.headerView),
            root.requireViewById(R.id.titleView), root.requireViewById(R.id.subtitleView),
            root.requireViewById(R.id.imageView), root.requireViewById(R.id.messageView))
    }
}
