/*
 * Shows a snack bar with the general service error text on the activity, but only when the flag
 * given at construction is true.
 */
package bradaDex.mhbkg9.dnW4C8.lihsM6

import unnamed.SnackBarModel

class ShowErrorToastCoroutine(
        private val showError: Boolean,
        private val activity: ExpenseListActivity
) {

    suspend operator fun invoke() {
        // The flag is fixed per instance, so with false every call does nothing.
        if (showError) {
            activity.showSnackBar(
                    snackBar =
                            SnackBarModel(
                                    barMessage =
                                            activity.getString(
                                                    com.dravavo.app.R.string.general_service_error
                                            )
                            )
            )
        }
    }
}
