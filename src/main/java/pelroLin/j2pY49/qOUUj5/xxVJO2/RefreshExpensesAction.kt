/*
 * Callback that asks the activity to refresh its expenses when invoked.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

class RefreshExpensesAction(private val activity: ExpenseListActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshExpenses()
    }
}
