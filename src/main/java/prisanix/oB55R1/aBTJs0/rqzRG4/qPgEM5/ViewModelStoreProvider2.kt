/*
 * Gives a `viewModels()`-style caller the activity's view model store, read from the activity on
 * every call or property access.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    public val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
