package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.compose.ui.viewinterop.AndroidView

/**
 * Top bar of the landing screen, hosting the view-based layout.
 */
class ExpenseLandingContent(private val activity: ExpenseLandingActivity) {

    /**
     * The AndroidView has no update block, so recomposition never touches the hosted layout.
     */
    @androidx.compose.runtime.Composable
    fun renderContent() {
        AndroidView(factory = LandingViewFactory(activity))
    }
}
