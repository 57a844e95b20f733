/*
 * Reads the activity's ViewModelStore again on every invoke instead of storing it at construction.
 */
package prisanix.oB55R1.aBTJs0.tCEO45

import unnamed.ComponentActivity
import unnamed.ViewModelStore

/**
 * Provider of [ViewModelStore] of a [ComponentActivity].
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
