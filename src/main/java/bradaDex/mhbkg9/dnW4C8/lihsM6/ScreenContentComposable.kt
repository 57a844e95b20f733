/*
 * Builds the screen's top level. It creates a coroutine scope and a bottom sheet state that starts
 * hidden and skips the half-expanded step, stores both on the activity, and draws the body inside
 * a full-size Scaffold. These fields are assigned before ExpenseListBodyComposable and
 * MenuSectionComposable read them with !!, so this composable has to run first.
 */
package bradaDex.mhbkg9.dnW4C8.lihsM6

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import unnamed.ThemeColors

/**
 * Composable for the main screen content.
 * Creates the bottom sheet state and wraps the body in a Scaffold.
 */
class ScreenContentComposable(private val activity: ExpenseListActivity) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderScreen() {
        val context = LocalContext.current
        activity.coroutineScope = rememberCoroutineScope()

        // rememberModalBottomSheetState returns the same state object across recompositions, so
        // reassigning the field on each pass keeps one sheet state.
        activity.drawerState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Keyed on isVisible, this effect restarts each time the sheet shows or hides and runs
        // DrawerVisibilityEffect for the new value. Any run still in progress is cancelled.
        LaunchedEffect(activity.drawerState!!.isVisible) {
            DrawerVisibilityEffect(activity)
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = ThemeColors.screenBackground
        ) { padding ->
            val bodyComposable = ExpenseListBodyComposable(activity, context)
            bodyComposable.renderBody(padding)
        }
    }
}
