/*
 * Returns the activity's default view model factory on each call, without creating or caching one
 * itself.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) {
    fun createFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
