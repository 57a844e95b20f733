/*
 * Lays out the screen body as a modal bottom sheet over the main content. MenuSectionComposable
 * draws the sheet and ToolbarContentComposable draws what sits behind it. The sheet state is read
 * from activity.drawerState with !!, so renderBody must run after
 * ScreenContentComposable.renderScreen has assigned that field.
 */
package bradaDex.mhbkg9.dnW4C8.lihsM6

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ThemeDimensions

/**
 * Composable for the main body content with modal bottom sheet layout.
 */
class ExpenseListBodyComposable(
    private val activity: ExpenseListActivity,
    private val context: Context
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderBody(padding: PaddingValues) {
        // The Scaffold's padding goes on the whole sheet layout, so both the sheet and the content
        // behind it stay inside the Scaffold's insets.
        val modifier = Modifier.fillMaxSize().padding(padding)

        // Sheet gestures are off, so dragging does not move the sheet and it opens through calls
        // on drawerState. Only the top two corners get the theme radius.
        ModalBottomSheetLayout(
            sheetContent = {
                val menuSection = MenuSectionComposable(activity, context)
                menuSection.renderMenuSection(this)
            },
            modifier = modifier,
            sheetState = activity.drawerState!!,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = ThemeDimensions.sheetCornerRadius,
                topEnd = ThemeDimensions.sheetCornerRadius
            )
        ) {
            // A new ToolbarContentComposable is made on each recomposition of this content lambda.
            // It only wraps activity.ExpenseListContent in a full-size Box.
            val toolbarContent = ToolbarContentComposable(activity)
            toolbarContent.renderToolbar()
        }
    }
}
