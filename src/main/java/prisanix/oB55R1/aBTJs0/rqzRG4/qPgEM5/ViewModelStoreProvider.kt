/*
 * Exposes the activity's view model store both as a property and as a no-argument function,
 * reading it on each access.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
