/*
 * Callback object that forwards a request to dismiss one panel's filter to the bottom-sheet view
 * model.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

class DismissFilterAction(private val activity: ExpenseListActivity, private val panel: ExpenseSearch.Panel) : () -> Unit {
    override fun invoke() {
        activity.bottomSheetViewModel.dismissFilter(panel)
    }
}
