/*
 * Hands out the activity's default view-model factory, read afresh on each invocation rather than
 * captured once.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.lifecycle.ViewModelProvider

import unnamed.ActivityHost

internal class ExpenseListViewModelFactoryProvider(private val activity: ActivityHost) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
