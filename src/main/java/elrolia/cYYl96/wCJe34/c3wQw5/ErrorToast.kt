/*
 * When the flag is true, wraps the general service error string in a ToastMessage and passes it to
 * displayToast; otherwise does nothing.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import com.dravavo.app.R

import unnamed.ToastMessage

internal suspend fun ExpenseListActivity.showErrorToast(showToast: Boolean) {
    if (showToast) {
        val string = getString(R.string.general_service_error)
        displayToast(ToastMessage(string))
    }
}
