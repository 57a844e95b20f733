/*
 * Supplies the activity's default view model factory on demand, reading it from the activity on
 * each call instead of caching it.
 */
package renteLio.n1spo6.me9bK9.efYR44

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
