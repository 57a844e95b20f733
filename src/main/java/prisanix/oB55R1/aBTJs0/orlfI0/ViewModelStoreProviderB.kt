/*
 * Returns the activity's ViewModelStore through both a getter and invocation, reading it each
 * time.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.ComponentActivity
import unnamed.ViewModelStore

class ViewModelStoreProviderB(private val activity: ComponentActivity) : () -> ViewModelStore {
    fun getViewModelStore(): ViewModelStore = activity.viewModelStore

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
