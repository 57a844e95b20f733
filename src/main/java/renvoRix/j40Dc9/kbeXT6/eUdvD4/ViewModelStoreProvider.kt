/*
 * Provides the activity's view model store, fetched from the activity whenever invoked.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
