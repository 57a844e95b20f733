/*
 * Finds a view by the stored id in the activity and wraps it in a binding, callable as a plain
 * function.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ActivityHost
import unnamed.ViewBinding
import unnamed.ViewBindingFactory

internal class ExpenseListViewBinding(private val id: Int) : (ActivityHost) -> ViewBinding {
    override fun invoke(activity: ActivityHost): ViewBinding {
        // requireViewById throws when no view has this id, so a wrong id fails here instead of
        // giving null.
        val view = ActivityCompat.requireViewById<View>(activity, id)
        return ViewBindingFactory.bind(view)
    }
}
