/*
 * Returns the activity's view model store, looked up on every call instead of held.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
