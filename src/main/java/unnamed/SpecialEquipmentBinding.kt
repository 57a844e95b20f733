/*
 * Looks both views up once, when the binding is made, and holds them as fields; inflate builds the
 * layout and hands it to bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R

/** The view binding of view_special_equipment: an extra with its check box and price. */
class SpecialEquipmentBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * requireViewById throws IllegalArgumentException when the id is missing, so a wrong layout
     * fails at bind time.
     */
    val checkBox: android.widget.CheckBox = rootView.requireViewById(R.id.checkBox)
    val costText: android.widget.TextView = rootView.requireViewById(R.id.costText)

    companion object {
        @JvmStatic
        fun bind(root: View) = SpecialEquipmentBinding(root)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.view_special_equipment, parent, attach))
    }
}
