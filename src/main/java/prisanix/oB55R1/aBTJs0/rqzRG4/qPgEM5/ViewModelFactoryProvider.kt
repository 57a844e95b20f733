/*
 * Hands out the activity's default view model factory, either through the property or by calling
 * the instance as a function.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    val viewModelFactory: ViewModelProvider.Factory
        get() = activity.defaultViewModelProviderFactory

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
