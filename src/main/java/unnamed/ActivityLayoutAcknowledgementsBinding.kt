/*
 * Holds the acknowledgements layout's root and its web view.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_layout_acknowledgements: the web view that shows the acknowledgements page. */
class ActivityLayoutAcknowledgementsBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Looked up in the constructor, so bind fails at once, with requireViewById's exception, on a
     * root without webView.
     */
    val webView: WebView = rootView.requireViewById(R.id.webView)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityLayoutAcknowledgementsBinding(root)
    }
}
