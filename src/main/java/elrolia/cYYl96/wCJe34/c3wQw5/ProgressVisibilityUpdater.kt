package elrolia.cYYl96.wCJe34.c3wQw5

/**
 * Handles progress visibility updates for ExpenseListActivity.
 *
 * Shows or hides the progress UI through the activity.
 */
class ProgressVisibilityUpdater(
    private val activity: ExpenseListActivity
) {

    /**
     * Updates the progress visibility.
     *
     * @param visible True to show, false to hide.
     */
    suspend operator fun invoke(visible: Boolean) {
        // Progress is shown through the bottom sheet: true shows it and false hides it.
        if (visible) {
            ExpenseListActivity.showBottomSheetOf(activity)
        } else {
            ExpenseListActivity.hideBottomSheetOf(activity)
        }
    }
}
