package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import androidx.lifecycle.ViewModelProvider

import unnamed.Fn0

/**
 * Provides the default ViewModel factory of the [Fn0].
 */
class ViewModelFactoryProvider(
    private val activity: Fn0,
) : () -> ViewModelProvider.Factory {
    /**
     * Read when the view model is first requested, not when the provider is built.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
