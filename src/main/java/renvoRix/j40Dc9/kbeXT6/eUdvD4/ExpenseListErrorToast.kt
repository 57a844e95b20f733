/*
 * Shows the general service error toast on the activity only when the flag is true.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import com.dravavo.app.R

import unnamed.ToastMessage

internal fun showExpenseListErrorToast(showError: Boolean, activity: ExpenseListActivity) {
    if (showError) {
        activity.showToast(ToastMessage(activity.getString(R.string.general_service_error)))
    }
}
