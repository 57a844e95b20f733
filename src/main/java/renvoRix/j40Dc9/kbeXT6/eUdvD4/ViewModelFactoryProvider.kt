/*
 * Gives back the activity's default view model factory, read fresh from the activity on each
 * invocation.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
