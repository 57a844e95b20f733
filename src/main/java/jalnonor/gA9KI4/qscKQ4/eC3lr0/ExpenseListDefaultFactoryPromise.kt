/*
 * Returns the activity's default view model factory when invoked, reading it at call time, not
 * construction.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ExpenseListDefaultFactoryPromise(
    val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
