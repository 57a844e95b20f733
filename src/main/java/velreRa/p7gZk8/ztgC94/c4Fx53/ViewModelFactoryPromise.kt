/*
 * Returns the activity's default view-model provider factory, read each time it is invoked rather
 * than at construction.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityHost

class ViewModelFactoryPromise(private val activity: ActivityHost): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
