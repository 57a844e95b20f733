/*
 * Binds the activity's view with the given id as an ExpenseListBinding.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import android.view.View
import androidx.core.app.ActivityCompat
import unnamed.ComponentActivity
import unnamed.ExpenseListBinding

class ActivityViewBindingProvider(private val viewId: Int) : (ComponentActivity) -> ExpenseListBinding {
    override fun invoke(activity: ComponentActivity): ExpenseListBinding {
        // Throws if no view has this id, so the content must be set first.
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        return ExpenseListBinding.bind(view)
    }
}
