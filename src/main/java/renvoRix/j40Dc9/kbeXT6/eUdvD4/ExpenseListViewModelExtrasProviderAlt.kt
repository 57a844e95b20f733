/*
 * Yields creation extras from the optional producer, else the activity's default extras, behaving
 * like the non-Alt provider.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import unnamed.ActivityHost
import unnamed.CreationExtras

internal class ExpenseListViewModelExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ActivityHost
) : () -> CreationExtras {
    /**
     * The activity defaults are read at each call, not at construction.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
