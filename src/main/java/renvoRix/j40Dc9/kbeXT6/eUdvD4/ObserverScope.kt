/*
 * Launches four separate coroutines in the given scope, one per collector, so each flow is
 * collected concurrently and none waits on another; cancelling the scope stops them all.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserverScope(
    private val activity: ExpenseLandingActivity,
) {

    operator fun invoke(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch { CollectFirstFlow(activity).invoke() }
        lifecycleScope.launch { CollectSecondFlow(activity).invoke() }
        lifecycleScope.launch { CollectThirdFlow(activity).invoke() }
        lifecycleScope.launch { ErrorFlowCollector(activity).invoke() }
    }
}
