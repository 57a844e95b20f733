/*
 * Looks up the general service error string and passes it to the activity's toast helper.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import com.dravavo.app.R

/**
 * Shows error for failure
 */
fun ExpenseListErrorToastTask(showError: Boolean, activity: ExpenseListActivity) {
    if (showError) {
        val message = activity.getString(R.string.general_service_error)
        activity.showToast(ToastMessage(message))
    }
}
