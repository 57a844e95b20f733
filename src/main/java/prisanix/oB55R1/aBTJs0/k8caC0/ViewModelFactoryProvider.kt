/*
 * Returns the activity's default view model factory on each call, reading it at call time rather
 * than capturing it at construction.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return createViewModelFactory()
    }

    fun createViewModelFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
