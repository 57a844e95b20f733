/*
 * Wraps an activity as a no-argument function that returns its default ViewModelProvider.Factory.
 */
package app.travel.mobile.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        // Fetched on each invoke, not cached at construction.
        return activity.defaultViewModelProviderFactory
    }
}
