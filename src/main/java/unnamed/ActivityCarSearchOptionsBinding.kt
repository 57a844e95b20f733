/*
 * bind looks up the cost-centre spinner and the apply button under root and passes them to the
 * constructor, along with root for getRoot. requireViewById throws IllegalArgumentException if
 * either id is missing.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.Spinner
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of activity_car_search_options: the cost centres and the apply button. */
class ActivityCarSearchOptionsBinding(
    private val rootView: View,
    val costCenterSpinner: Spinner,
    val applyButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityCarSearchOptionsBinding(root, root.requireViewById(R.id.costCenterSpinner),
            root.requireViewById(R.id.applyButton))
    }
}
