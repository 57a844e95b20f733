/*
 * Lets the activity's view-model store be passed as a function that reads it only when invoked.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    private val owner: ComponentActivity
): Lambda<ViewModelStore>(
    0
), () -> ViewModelStore {
    /**
     * Gives the same store as invoke, because neither keeps a copy between calls.
     */
    fun getViewModelStore(): ViewModelStore {
        return owner.viewModelStore
    }

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
