/*
 * Adapts an activity into a no-argument function that returns its ViewModelStore.
 */
package app.travel.mobile.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        // Looked up on every call rather than stored once.
        return activity.viewModelStore
    }
}
