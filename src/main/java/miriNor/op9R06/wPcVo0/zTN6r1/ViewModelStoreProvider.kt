/*
 * Returns the view model store owned by the given activity, read fresh on each call.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) {
    fun createStore(): ViewModelStore {
        return activity.viewModelStore
    }
}
