/*
 * Returns the activity's default view-model factory per call, matching the non-Alt factory
 * provider.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.lifecycle.ViewModelProvider

import unnamed.ActivityHost

internal class ExpenseListViewModelFactoryProviderAlt(private val activity: ActivityHost) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
