/*
 * Wraps the view_compliance_reason layout and finds its one label. inflate builds the layout,
 * attaching it to the parent only if asked, and bind wraps a view that already exists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of view_compliance_reason: one reason that a car is out of policy. */
class ComplianceReasonBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * requireViewById throws at bind time if the layout has no reasonLabel, rather than leaving
     * the field empty.
     */
    val reasonLabel: android.widget.TextView = rootView.requireViewById(R.id.reasonLabel)

    companion object {
        @JvmStatic
        fun bind(root: View) = ComplianceReasonBinding(root)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.view_compliance_reason, parent, attach))
    }
}
