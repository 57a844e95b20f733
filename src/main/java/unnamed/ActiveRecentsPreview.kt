/*
 * Shows an expanded SearchPanel filled with the given recent queries and no results. Its text,
 * index and option handlers all do nothing, so the panel stays as it is.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.strings.StringDecoder

class ActiveRecentsPreview(private val queries: List<String>) {

    @Composable
    fun RecentsPreviewContent() {
        SearchPanel(
            queries = queries,
            text = StringDecoder.decode("PVCfUg"),
            results = emptyList(),
            onText = ::onText,
            onIndex = ::onIndex,
            onAction = ::onAction,
            expanded = true,
            content = SearchPanelComposables.recentsPreviewContent
        )
    }

    private fun onText(text: String) {
    }

    /**
     * The handler is empty, so tapping a recent query's trailing icon has no effect.
     */
    private fun onIndex(indexOnSurfaceClick: Int) {
    }

    private fun onAction(actionOnSurfaceClick: PanelItem.Option) {
    }
}
