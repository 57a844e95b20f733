/*
 * Inflates and binds the airline credit list's header.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The airline credit list's header: the count of credits and the button that tells how to redeem them. */
class AirlineCreditHeaderBinding(private val rootView: View, val resultsText: TextView, val redeemButton: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AirlineCreditHeaderBinding {
            // Inflated with attach false so the new header is always returned as root; it is added
            // to parent by hand when asked, and not at all when parent is null.
            val root = inflater.inflate(R.layout.view_airline_credit_header, parent, false)
            if (attachToParent) parent?.addView(root)
            // !! turns a missing id into a NullPointerException here.
            return AirlineCreditHeaderBinding(root, root.findViewById(R.id.resultsText)!!, root.findViewById(R.id.redeemButton)!!)
        }
    }
}
