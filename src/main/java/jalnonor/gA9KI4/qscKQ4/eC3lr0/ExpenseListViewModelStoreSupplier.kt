/*
 * Hands out the activity's own ViewModelStore when invoked, scoping any created view models to
 * that activity.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ExpenseListViewModelStoreSupplier(
    val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
