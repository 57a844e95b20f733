package bradaDex.mhbkg9.dnW4C8.lihsM6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable for the screen content shown behind the bottom sheet.
 */
class ToolbarContentComposable(private val activity: ExpenseListActivity) {

    @Composable
    fun renderToolbar() {
        // The box fills the area left after the scaffold padding, so the list content can size
        // against it.
        Box(Modifier.fillMaxSize()) {
            activity.ExpenseListContent()
        }
    }
}
