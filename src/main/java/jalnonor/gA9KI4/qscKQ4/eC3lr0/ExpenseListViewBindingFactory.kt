/*
 * Binds LoadingActivityBinding to the activity's view found by the stored id.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat

private class ExpenseListViewBindingFactory(
    val id: Int
) : Function1<ComponentActivity, LoadingActivityBinding> {
    override fun invoke(component: ComponentActivity): LoadingActivityBinding {
        // Throws instead of returning null if no view has this id.
        val view = ActivityCompat.requireViewById<View>(component, id)
        return LoadingActivityBinding.bind(view)
    }
}
