/*
 * Hands back the activity's view model store on each call, looking it up only at invocation time.
 */
package renteLio.n1spo6.me9bK9.efYR44

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
