/*
 * Callback whose invoke does nothing, though it keeps the activity.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

class OpenReceiptAction(private val activity: ExpenseListActivity) : () -> Unit {
    override fun invoke() {}
}
