/*
 * Turns a sheet-visibility flag into an activity call: true requests showing the sheet, and false
 * requests hiding it.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

class ToggleStateAction(private val activity: ExpenseListActivity) {

    suspend operator fun invoke(value: Boolean) {
        if (value) {
            ExpenseListActivity.onShowSheetRequested(activity)
        } else {
            ExpenseListActivity.onHideSheetRequested(activity)
        }
    }
}
