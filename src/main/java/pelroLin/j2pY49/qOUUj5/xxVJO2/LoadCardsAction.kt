/*
 * Callback that launches LoadCardsCoroutine in the activity's coroutine scope, so the sheet hides
 * without blocking the caller.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import kotlinx.coroutines.launch

class LoadCardsAction(private val activity: ExpenseListActivity) : () -> Unit {
    override fun invoke() {
        activity.coroutineScope.apply {
            val block = LoadCardsCoroutine(activity)
            launch(block = block)
        }
    }
}
