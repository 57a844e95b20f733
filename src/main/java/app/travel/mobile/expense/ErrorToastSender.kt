/*
 * Shows the general service error toast on the activity when hasError is true, and otherwise does
 * nothing.
 */
package app.travel.mobile.expense

import com.dravavo.app.R
import unnamed.ToastMessage

private fun showErrorToast(activity: ExpenseLandingActivity, hasError: Boolean) {
    if (hasError) {
        activity.showToast(ToastMessage(activity.getString(R.string.general_service_error)))
    }
}
