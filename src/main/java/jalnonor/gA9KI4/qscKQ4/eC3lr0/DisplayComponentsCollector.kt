package jalnonor.gA9KI4.qscKQ4.eC3lr0

/**
 * DisplayComponentsCollector: Runs the suspending call on the activity's bottom sheet state
 * while components are displayed.
 */
class DisplayComponentsCollector(
    private val activity: ExpenseListActivity
) {

    /**
     * Suspends until the bottom sheet state completes; the caller resumes only after that.
     */
    suspend fun start() {
        activity.bottomSheetState.await()
    }
}
