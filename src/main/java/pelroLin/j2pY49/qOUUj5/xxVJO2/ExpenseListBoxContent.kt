/*
 * Draws the activity's ScreenContent in a full-size Box; the scaffold uses it as the layer behind
 * the bottom sheet.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ExpenseListBoxContent(private val activity: ExpenseListActivity) {
    @Composable
    fun drawBoxContent() {
        val modifier = Modifier.fillMaxSize()
        Box(modifier) {
            activity.ScreenContent()
        }
    }
}
