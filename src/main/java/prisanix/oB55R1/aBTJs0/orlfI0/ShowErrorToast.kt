/*
 * Shows the general service error string as an activity toast only when showError is true.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import com.dravavo.app.R
import unnamed.ToastMessage

internal fun showGeneralErrorToast(showError: Boolean, activity: ExpenseListActivity) {
    if (showError) {
        val message = activity.getString(R.string.general_service_error)
        activity.showToast(ToastMessage(message))
    }
}
