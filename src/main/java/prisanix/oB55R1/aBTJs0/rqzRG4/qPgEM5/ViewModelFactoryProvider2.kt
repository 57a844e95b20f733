package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * A class responsible for providing the activity's default [ViewModelProvider.Factory]
 * to a `viewModels()` delegate.
 */
public class ViewModelFactoryProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Reads the activity's factory on every access, so it always matches what invoke returns.
     */
    public val viewModelFactory: ViewModelProvider.Factory
        get() = activity.defaultViewModelProviderFactory

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
