/*
 * bind finds the Assist Me button under the root and keeps the root for getRoot. If the layout
 * lacks assistMeButton, the !! throws NullPointerException during bind.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The airline credit redeem information screen: its container and the Assist Me button. */
class ActivityAirlineCreditRedeemInfoBinding(private val rootView: View, val assistMeButton: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityAirlineCreditRedeemInfoBinding(root, root.findViewById(R.id.assistMeButton)!!)
    }
}
