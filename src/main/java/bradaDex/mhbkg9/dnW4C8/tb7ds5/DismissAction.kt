/*
 * Starts a view model refresh; HomeScreenContent passes dismiss as the pull-to-refresh callback.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

class DismissAction(
        private var activity: HomeActivity
) {

    fun dismiss() {
        activity.viewModel.refresh()
    }
}
