/*
 * Same lookup as the store provider: reads the activity's view-model store per call.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import unnamed.ActivityHost
import unnamed.ViewModelStore

internal class ExpenseListViewModelStoreProviderAlt(private val activity: ActivityHost) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
