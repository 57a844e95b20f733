package renteLio.n1spo6.me9bK9.efYR44

import com.dravavo.app.R

/**
 * Shows the general service error as a toast only when the flag is true.
 */
private suspend fun ExpenseLandingActivity.showErrorToast(showError: Boolean) {
    if (showError) showToast(ToastMessage(getString(R.string.general_service_error)))
}
