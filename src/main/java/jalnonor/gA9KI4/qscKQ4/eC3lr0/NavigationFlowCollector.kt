/*
 * Collects the receipt view model's navigationFlow with collectLatest and passes each command to
 * NavigateAction; run suspends until the flow ends or is cancelled.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

class NavigationFlowCollector(private val activity: ExpenseLandingActivity) {
    suspend fun run() = getReceiptViewModelOf(activity).navigationFlow.collectLatest { cmd ->
        NavigateAction(activity).run(cmd)
    }
}
