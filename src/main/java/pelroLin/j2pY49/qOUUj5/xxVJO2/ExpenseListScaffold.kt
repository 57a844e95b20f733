/*
 * Lays out the modal bottom sheet over the main content, inside the Scaffold's padding. The sheet
 * body comes from ExpenseListBodyContent and the background from ExpenseListBoxContent. Both share
 * the activity's sheet state, which ExpenseListRoot sets before calling this.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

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

@OptIn(ExperimentalMaterialApi::class)
class ExpenseListScaffold(private val activity: ExpenseListActivity, private val context: Context) {
    @Composable
    fun drawScaffoldContent(paddingValues: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        val sheetState = activity.sheetState
        val sheetShape = RoundedCornerShape(
            topStart = ThemeDimensions.sheetCornerRadius,
            topEnd = ThemeDimensions.sheetCornerRadius
        )
        // Sheet gestures are off, so the sheet cannot be dragged away. It closes only through the
        // back handler or callbacks that call hide.
        ModalBottomSheetLayout(
            sheetContent = { ExpenseListBodyContent(activity, context).drawExpenseContent(this) },
            modifier = modifier,
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = sheetShape,
            content = { ExpenseListBoxContent(activity).drawBoxContent() }
        )
    }
}
