package prisanix.oB55R1.aBTJs0.tCEO45

import androidx.lifecycle.ViewModelProvider
import unnamed.ComponentActivity

/**
 * Provider of default view model factory of a [ComponentActivity].
 */
class ViewModelFactoryProvider(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {

    /**
     * Read on each call, so the factory is taken from the activity at invocation time.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
