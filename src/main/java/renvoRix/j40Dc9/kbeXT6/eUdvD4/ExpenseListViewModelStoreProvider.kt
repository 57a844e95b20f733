/*
 * Returns the activity's view-model store, read at each call rather than captured once.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import unnamed.ActivityHost
import unnamed.ViewModelStore

internal class ExpenseListViewModelStoreProvider(private val activity: ActivityHost) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
