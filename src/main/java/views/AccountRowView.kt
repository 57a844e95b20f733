/*
 * A frame that inflates view_account_row into itself and keeps its two children in a small holder.
 */
package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dravavo.app.R

/** A row of the drawer's account list: the company's name and a mark on the current account. */
class AccountRowView(context: Context) : FrameLayout(context) {

    class Binding(val companyName: TextView, val selectedIndicator: View)

    val binding: Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_account_row, this, true)
        // The look-ups run after inflation into this frame; a layout missing either id throws when
        // the row is constructed.
        binding = Binding(findViewById<TextView>(R.id.companyName)!!, findViewById<View>(R.id.selectedIndicator)!!)
    }
}
