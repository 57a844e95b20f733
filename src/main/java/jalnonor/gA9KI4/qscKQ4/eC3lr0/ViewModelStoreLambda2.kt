/*
 * Behaves the same as ViewModelStoreLambda: each call to invoke reads the activity's current
 * ViewModelStore through viewModelStore.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    fun viewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

    override fun invoke(): ViewModelStore = viewModelStore()
}
