/*
 * Supplies the activity's default view-model factory on demand, either as a no-argument function
 * or through a named getter.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class DefaultFactoryProvider(
    private val owner: ComponentActivity
): Lambda<ViewModelProvider.Factory>(
    0
), () -> ViewModelProvider.Factory {
    /**
     * Gives the same result as invoke, since both read the owner's property on every call and
     * nothing is cached.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
