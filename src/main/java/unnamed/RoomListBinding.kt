/*
 * Finds the views of the hotel rooms list screen once, when the binding is built, and keeps them
 * in fields that Java reads directly.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of fragment_hotel_room_list: the rooms, the loader and the message with its retry. */
class RoomListBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Each property is set by requireViewById in declaration order, so a layout missing any of
     * these ids fails construction with an IllegalArgumentException.
     */
    @JvmField val roomList: RecyclerView = rootView.requireViewById(R.id.roomList)
    @JvmField val loadingView: View = rootView.requireViewById(R.id.loadingView)
    @JvmField val messageContainer: View = rootView.requireViewById(R.id.messageContainer)
    @JvmField val messageText: TextView = rootView.requireViewById(R.id.messageText)
    @JvmField val retryButton: View = rootView.requireViewById(R.id.retryButton)
    @JvmField val snackbarHost: ViewGroup = rootView.requireViewById(R.id.snackbarHost)

    companion object {
        // The static way in for Java; it is the same as calling the constructor.
        @JvmStatic
        fun bind(root: View) = RoomListBinding(root)
    }
}
