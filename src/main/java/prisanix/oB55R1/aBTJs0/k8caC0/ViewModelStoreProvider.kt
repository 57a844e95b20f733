/*
 * Returns the activity's ViewModelStore each time it is invoked; ComponentActivity throws
 * IllegalStateException if this is read before the activity is attached to its application.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return getStore()
    }

    fun getStore(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }
}
