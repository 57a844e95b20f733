/*
 * Supplies the activity's default ViewModel factory; the getter and invocation both read the
 * activity property on each call, without caching.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import androidx.lifecycle.ViewModelProvider
import unnamed.ComponentActivity

class FactoryPromiseA(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    fun getViewModelFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
