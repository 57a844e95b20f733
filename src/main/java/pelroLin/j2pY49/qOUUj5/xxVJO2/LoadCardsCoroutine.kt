/*
 * Suspending block that hides the activity's bottom sheet; hide suspends while the sheet animates,
 * so it must run in a coroutine.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class LoadCardsCoroutine(private val activity: ExpenseListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.sheetState.hide()
    }
}
