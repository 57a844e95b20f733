/*
 * Each action the flow emits runs on the activity through runAction, inside the collecting
 * coroutine, one at a time.
 */
package renteLio.n1spo6.me9bK9.efYR44

import kotlinx.coroutines.flow.FlowCollector
import unnamed.TripActionItem

/** Carries out, on the landing screen, each action that its view model hands on. */
internal class ObservationCollector(private val activity: ExpenseLandingActivity) : FlowCollector<TripActionItem> {
    override suspend fun emit(value: TripActionItem) = activity.runAction(value)
}
