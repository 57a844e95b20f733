/*
 * Supplies view-model creation extras from the caller's producer when one is given, otherwise from
 * the activity's defaults.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ActivityHost

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ActivityHost
) : () -> CreationExtras {
    /**
     * A null producer falls back to the activity. A non-null result is returned as it is.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
