/*
 * Turns a view id into a function object that looks up that view in a host activity and binds it
 * as an ExpenseListBinding.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ExpenseListBinding
import unnamed.HostActivity

class ViewBindingInflater(private val id: Int) : (HostActivity) -> ExpenseListBinding {
    override fun invoke(activity: HostActivity): ExpenseListBinding {
        // requireViewById throws if the activity has no view with this id, so binding never
        // receives null.
        val view = ActivityCompat.requireViewById<View>(activity, this.id)
        return ExpenseListBinding.bind(view)
    }
}
