package elrolia.cYYl96.wCJe34.c3wQw5

/**
 * Handles error visibility updates for ExpenseListActivity.
 *
 * Passes the state on to the activity's toast effect.
 */
class ErrorVisibilityUpdater(
    private val activity: ExpenseListActivity
) {

    /**
     * Updates the toast effect.
     *
     * @param visible The state passed to the activity.
     */
    suspend operator fun invoke(visible: Boolean) {
        // Both true and false are passed on, so the activity decides what a false value does.
        ExpenseListActivity.showToastEffectOf(activity, visible)
    }
}
