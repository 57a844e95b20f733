/*
 * A zero-argument function that supplies view-model creation extras when it is called.
 */
package miriNor.op9R06.wPcVo0.s9kv69

import kotlin.jvm.internal.Lambda

import unnamed.BaseActivity
import unnamed.ModelCreationExtras

class CreationExtrasProvider(
    val extrasProducer: (() -> ModelCreationExtras)?,
    val activity: BaseActivity
) : Lambda<ModelCreationExtras>(0),
    () -> ModelCreationExtras {

    /**
     * A given producer is called on each invoke. When no producer is given, the activity's default
     * extras are read at call time instead.
     */
    override fun invoke(): ModelCreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
