/*
 * Adapts an activity into a no-argument function that returns its default
 * ViewModelProvider.Factory.
 */
package app.travel.mobile.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        // Read on every call, not captured when constructed.
        return activity.defaultViewModelProviderFactory
    }
}
