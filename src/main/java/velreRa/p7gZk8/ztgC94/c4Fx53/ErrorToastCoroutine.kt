/*
 * Shows the general service error toast only when show is true; false does nothing.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import com.dravavo.app.R
import unnamed.ToastMessage

fun errorToast(activity: ExpenseListActivity, show: Boolean) {
    if (show) activity.showToast(
        ToastMessage(activity.getString(R.string.general_service_error))
    )
}
