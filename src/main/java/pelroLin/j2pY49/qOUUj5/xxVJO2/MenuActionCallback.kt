/*
 * Menu callback that asks the activity to refresh its expenses.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

class MenuActionCallback(private val activity: ExpenseListActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshExpenses()
    }
}
