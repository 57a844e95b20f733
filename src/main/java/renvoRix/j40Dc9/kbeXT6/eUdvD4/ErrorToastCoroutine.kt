/*
 * Shows a toast with the general service error text only when built with show set to true;
 * otherwise invoking does nothing.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import com.dravavo.app.R
import unnamed.ToastMessage

class ErrorToastCoroutine(
    private val show: Boolean,
    private val activity: ExpenseLandingActivity,
) {

    operator fun invoke() {
        if (show) {
            val defaultErrorMessage = activity.getString(R.string.general_service_error)
            activity.showToast(ToastMessage(defaultErrorMessage))
        }
    }
}
