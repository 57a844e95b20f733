/*
 * Returns the activity's default view model factory each time it is invoked, so the lookup waits
 * until a caller asks.
 */
package renteLio.n1spo6.me9bK9.efYR44

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryPromise(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
