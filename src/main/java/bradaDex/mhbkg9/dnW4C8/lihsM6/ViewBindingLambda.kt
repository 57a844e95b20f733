/*
 * Turns a host activity into an expense-list binding by binding the view found under the stored
 * id.
 */
package bradaDex.mhbkg9.dnW4C8.lihsM6

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.Binding
import unnamed.ExpenseListBinding
import unnamed.HostActivity

class ViewBindingLambda(private val id: Int) : (HostActivity) -> Binding {
    /**
     * requireViewById throws IllegalArgumentException when no view has that id.
     */
    override fun invoke(activity: HostActivity): Binding =
        ExpenseListBinding.bind(ActivityCompat.requireViewById<View>(activity, id))
}
