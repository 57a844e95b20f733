/*
 * Collects the landing view model's toastFlow with collectLatest and hands each flag to
 * FlagCollector; that only launches the work, so a newer flag never cancels it.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

class LandingFlowCollector(private val activity: ExpenseLandingActivity) {
    suspend fun run() = getLandingViewModelOf(activity).toastFlow.collectLatest { flag ->
        FlagCollector(activity).run(flag)
    }
}
