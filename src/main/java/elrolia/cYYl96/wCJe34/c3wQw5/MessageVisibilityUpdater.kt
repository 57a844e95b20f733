package elrolia.cYYl96.wCJe34.c3wQw5

/**
 * Handles message visibility updates for ExpenseListActivity.
 *
 * Passes the state on to the activity's toast effect.
 */
class MessageVisibilityUpdater(
    private val activity: ExpenseListActivity
) {

    /**
     * Updates the toast effect.
     *
     * @param visible The state passed to the activity.
     */
    suspend operator fun invoke(visible: Boolean) {
        // Same toast effect as ErrorVisibilityUpdater, so both sources drive one shared toast.
        ExpenseListActivity.showToastEffectOf(activity, visible)
    }
}
