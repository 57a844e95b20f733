/*
 * Hands out the activity's default ViewModel factory; both entry points read the property on each
 * call and keep no copy.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import androidx.lifecycle.ViewModelProvider
import unnamed.ComponentActivity

class FactoryPromiseB(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    fun getViewModelFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
