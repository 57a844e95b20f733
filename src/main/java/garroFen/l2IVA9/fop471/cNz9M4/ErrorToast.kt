/*
 * Shows the general service error text as a toast on the activity when the flag is set.
 */
package garroFen.l2IVA9.fop471.cNz9M4

import com.dravavo.app.R
import unnamed.ToastMessage

/**
 * Displays error toast if required
 */
private fun errorToast(
    showError: Boolean,
    activity: ExpenseListActivity
) {
    // A false flag shows nothing.
    if (showError) {
        activity.showToast(
            ToastMessage(
                activity.getString(
                    R.string.general_service_error
                )
            )
        )
    }
}
