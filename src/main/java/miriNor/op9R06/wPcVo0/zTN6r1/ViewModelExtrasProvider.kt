/*
 * Supplies creation extras for a view model, using the given producer when one exists and the
 * activity's defaults otherwise.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) {
    fun createExtras(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
