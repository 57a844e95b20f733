/*
 * Shows the general service error string as a toast on the activity when the flag is true, and
 * does nothing otherwise.
 */
package com.travel.app.expense

import com.dravavo.app.R

import unnamed.ToastMessage

internal fun showErrorToast(activity: ExpenseListActivity, showError: Boolean) {
    if (showError) {
        val errorMessage = activity.getString(R.string.general_service_error)
        activity.showToast(ToastMessage(errorMessage))
    }
}
