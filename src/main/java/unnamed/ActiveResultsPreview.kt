/*
 * Shows an expanded SearchPanel filled with the given result entries and no recent queries. Its
 * text, index and option handlers all do nothing, so the panel stays as it is.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.strings.StringDecoder

class ActiveResultsPreview(private val results: List<ResultGroup.Entry>) {

    @Composable
    fun ResultsPreviewContent() {
        SearchPanel(
            queries = emptyList(),
            text = StringDecoder.decode("PVC3yc"),
            results = results,
            onText = ::onText,
            onIndex = ::onIndex,
            onAction = ::onAction,
            expanded = true,
            content = SearchPanelComposables.resultsPreviewContent
        )
    }

    private fun onText(text: String) {
    }

    private fun onIndex(indexOnResultClick: Int) {
    }

    /**
     * The handler is empty, so choosing an option on a result does nothing.
     */
    private fun onAction(actionOnResultClick: PanelItem.Option) {
    }
}
