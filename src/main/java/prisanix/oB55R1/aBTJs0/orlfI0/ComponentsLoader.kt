/*
 * Fetches the activity's bottom-sheet state and tells it to update.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import security.strings.StringDecoder

class ComponentsLoader(private val activity: ExpenseListActivity) {

    suspend fun load() {
        // A missing state throws UninitializedPropertyAccessException rather than skipping the
        // update.
        val bottomSheetState = ExpenseListActivity.getBottomSheetState(activity)
            ?: throw UninitializedPropertyAccessException(StringDecoder.decode("Mcm"))

        bottomSheetState.update()
    }
}
