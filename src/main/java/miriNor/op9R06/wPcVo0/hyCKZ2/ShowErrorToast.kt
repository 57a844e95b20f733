/*
 * Shows the general service-error toast on the landing activity when the flag is true, and does
 * nothing when it is false.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import com.dravavo.app.R

import unnamed.ToastMessage

fun ExpenseLandingActivity.ShowErrorToast(showError: Boolean) {
    if (showError == true) {
        showToast(
            ToastMessage(
            this.getString(R.string.general_service_error)
        ))
    }
}
