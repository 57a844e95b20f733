/*
 * Returns the activity's view-model store, looked up at each call rather than captured at
 * construction.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import androidx.lifecycle.ViewModelStore
import unnamed.ActivityHost

class ViewModelStoreProvider(private val activity: ActivityHost) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
