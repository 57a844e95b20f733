/*
 * Starts five child coroutines in the receiver scope, so the activity's collectors run
 * concurrently and all stop when that scope is cancelled.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the observers, each in its own coroutine.
 */
private fun CoroutineScope.ExpenseListObserversLauncher(activity: ExpenseListActivity) {
    launch { jalnonor.gA9KI4.qscKQ4.eC3lr0.CollectLoadingState(activity).start() }
    launch { jalnonor.gA9KI4.qscKQ4.eC3lr0.CollectFlagState(activity).start() }
    launch { jalnonor.gA9KI4.qscKQ4.eC3lr0.CollectOtherFlagState(activity).start() }
    launch { jalnonor.gA9KI4.qscKQ4.eC3lr0.CollectEvents(activity).start() }
    // Runs the collector of cannotCreateCorporateCardReason, an activity extension rather than a
    // class.
    launch { activity.ExpenseListObserverFlowCollector() }
}
