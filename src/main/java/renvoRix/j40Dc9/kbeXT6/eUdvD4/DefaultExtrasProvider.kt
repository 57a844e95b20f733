/*
 * Yields creation extras for a view model, calling the optional producer if present and falling
 * back to the activity's defaults.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
