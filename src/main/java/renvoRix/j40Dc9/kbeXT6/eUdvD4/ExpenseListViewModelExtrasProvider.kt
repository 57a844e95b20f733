/*
 * Supplies view-model creation extras, preferring the given producer over the activity's defaults.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import unnamed.ActivityHost
import unnamed.CreationExtras

internal class ExpenseListViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?, private val activity: ActivityHost
) : () -> CreationExtras {
    /**
     * The fallback applies only when no producer was passed; a producer's result is returned
     * unchanged.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
