/*
 * Wraps an activity as a no-argument function that returns its ViewModelStore.
 */
package app.travel.mobile.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        // Fetched on each invoke rather than held.
        return activity.viewModelStore
    }
}
