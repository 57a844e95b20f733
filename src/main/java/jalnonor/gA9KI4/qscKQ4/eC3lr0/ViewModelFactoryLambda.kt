/*
 * Supplies the activity's default ViewModel factory as a no-argument function; invoke and
 * viewModelFactory read the same property on every call.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    fun viewModelFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory = viewModelFactory()
}
