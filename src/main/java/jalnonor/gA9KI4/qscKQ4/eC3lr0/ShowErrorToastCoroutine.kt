/*
 * Shows a toast with the general service error text only when built with showError true; otherwise
 * run does nothing.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import com.dravavo.app.R

class ShowErrorToastCoroutine(
    private val showError: Boolean,
    private val activity: ExpenseLandingActivity
) {
    fun run() {
        if (showError) {
            val errorMsg = ErrorMessage(activity.getString(R.string.general_service_error))
            activity.showToast(errorMsg)
        }
    }
}
