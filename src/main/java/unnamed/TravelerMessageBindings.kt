/*
 * Hand-written view bindings for the traveller message list, its rows and the detail screen. Each
 * binding keeps its root and the children it found by id. bind wraps a root that is already
 * inflated, while the row binding's inflate first inflates item_traveler_message. Every look-up
 * uses requireViewById, which throws when an id is missing, so a layout that lacks one of these
 * views fails when it is bound rather than on first use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dravavo.app.R

/* The view bindings of the traveller messages' layouts: each holds the views with ids. */

class FragmentTravelerMessageListBinding(
    private val rootView: View,
    val messageHeader: TextView,
    val messageList: RecyclerView,
    val emptyStateView: ComposeView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentTravelerMessageListBinding(root, root.requireViewById(R.id.messageHeader),
            root.requireViewById(R.id.messageList), root.requireViewById(R.id.emptyStateView))
    }
}

class TravelerMessageItemBinding(
    private val rootView: View, val title: TextView, val date: TextView, val important: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TravelerMessageItemBinding {
            // With attach false, as the adapter passes it, the inflated row itself comes back and
            // becomes the binding's root; parent only supplies the layout parameters.
            val root = inflater.inflate(R.layout.item_traveler_message, parent, attach)
            return TravelerMessageItemBinding(root, root.requireViewById(R.id.title), root.requireViewById(R.id.date),
                root.requireViewById(R.id.important))
        }
    }
}

class ActivityTravelerMessageDetailBinding(
    private val rootView: View,
    val messageHeader: TextView,
    val subject: TextView,
    val travelerMessageDate: TextView,
    val messageContent: TextView,
    val actionContainer: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityTravelerMessageDetailBinding(root, root.requireViewById(R.id.messageHeader),
            root.requireViewById(R.id.subject), root.requireViewById(R.id.travelerMessageDate),
            root.requireViewById(R.id.messageContent), root.requireViewById(R.id.actionContainer))
    }
}
