/*
 * Produces creation extras when invoked, calling the given provider if present and otherwise
 * falling back to the activity's default creation extras.
 */
package renteLio.n1spo6.me9bK9.efYR44

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider(
                private val provider: (() -> CreationExtras)?,
                private val  activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = provider?.invoke() ?: activity.defaultViewModelCreationExtras
}
