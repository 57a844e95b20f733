/*
 * Launches the activity's five bind calls as separate coroutines in the receiver scope, so
 * starting one never waits for the previous one to finish.
 */
package com.travel.app.expense

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeExpenses(activity: ExpenseListActivity) {
    launch { activity.bindFirst() }
    launch { activity.bindSecond() }
    launch { activity.bindThird() }
    launch { activity.bindFourth() }
    launch { activity.bindFifth() }
}
