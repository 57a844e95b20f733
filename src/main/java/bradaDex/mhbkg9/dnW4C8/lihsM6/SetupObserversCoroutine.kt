package bradaDex.mhbkg9.dnW4C8.lihsM6

import unnamed.TaskScope
import unnamed.launchTask

/**
 * Each observer gets its own child coroutine, so one that suspends forever does not hold back the
 * others.
 */
class SetupObserversCoroutine(
    private val activity: ExpenseListActivity,
) {

    // Starts each observer of the expense list in its own child coroutine of the given scope.
    suspend operator fun invoke(scope: TaskScope) {
        scope.launchTask(block = activity.collectExpenses())
        scope.launchTask(block = activity.collectLoadingState())
        scope.launchTask(block = activity.collectErrors())
        scope.launchTask(block = activity.collectFilters())
        scope.launchTask(block = activity.collectNavigation())
    }
}
