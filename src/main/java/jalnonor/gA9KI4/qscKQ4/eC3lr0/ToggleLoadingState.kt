/*
 * Maps a loading flag to the UI: true shows the sheet, false calls refreshAll.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class ToggleLoadingState(private val activity: ExpenseListActivity) {
    suspend fun runWithFlag(value: Boolean) {
        if (value) activity.showSheet() else activity.refreshAll()
    }
}
