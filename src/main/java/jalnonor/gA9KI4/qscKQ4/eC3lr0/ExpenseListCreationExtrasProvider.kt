/*
 * Supplies view model CreationExtras on demand, deferring to the given producer whenever one is
 * set.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ExpenseListCreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // With a null producer, the activity's default extras are used instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
