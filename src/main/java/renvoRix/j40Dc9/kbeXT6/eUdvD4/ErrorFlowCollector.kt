/*
 * Suspends while collecting the view model's string state, handing each emitted value to a new
 * ApplyStringState for the activity.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.flow.collect

class ErrorFlowCollector(
    private val activity: ExpenseLandingActivity,
) {

    suspend operator fun invoke() {
        ExpenseLandingActivity.expenseViewModelOf(activity).stringState.collect {
            ApplyStringState(activity).invoke(it)
        }
    }
}
