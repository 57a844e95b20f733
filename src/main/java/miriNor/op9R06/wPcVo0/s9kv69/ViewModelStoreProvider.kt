/*
 * A zero-argument function that returns the activity's view-model store, looked up again each time
 * it is invoked.
 */
package miriNor.op9R06.wPcVo0.s9kv69

import kotlin.jvm.internal.Lambda

import unnamed.BaseActivity
import unnamed.ModelStore

class ViewModelStoreProvider(
    val activity: BaseActivity
) : Lambda<ModelStore>(0),
    () -> ModelStore {

    override fun invoke(): ModelStore {
        return activity.viewModelStore
    }
}
