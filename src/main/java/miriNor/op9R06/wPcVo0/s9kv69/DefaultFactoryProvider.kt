/*
 * A zero-argument function that returns the activity's default view-model factory, read at each
 * call rather than kept from construction.
 */
package miriNor.op9R06.wPcVo0.s9kv69

import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

import unnamed.BaseActivity

class DefaultFactoryProvider(
    val activity: BaseActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
