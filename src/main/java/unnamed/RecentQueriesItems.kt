/*
 * Builds one lazy-list row for each recent query. Each row has a weighted text button that shows
 * the query and a trailing icon button. Tapping the text reports the query string and then moves
 * focus through the shared FocusRequester. Tapping the icon reports only the row's index. Both the
 * button and its inner Text take weight 1, so the query fills the space the icon leaves.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign

class RecentQueriesItems(
    private val queries: List<String>,
    private val onQuerySelected: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onIndexSelected: (Int) -> Unit,
) {

    @Composable
    fun RenderItem(scope: LazyItemScope, index: Int) {
        // The index must lie inside queries, or this throws IndexOutOfBoundsException.
        val query = queries[index]

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = { selectQuery(onQuerySelected, query, focusRequester) },
                modifier = Modifier.weight(1f, true),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.appTheme.colors.palette.textButtonContent
                ),
                content = { QueryText(query).RenderText(this) }
            )
            IconButton(
                onClick = { selectIndex(onIndexSelected, index) },
                content = SearchPanelComposables.trailingIconLambda
            )
        }
    }

    // Reports the chosen query, then requests focus.
    fun selectQuery(queryOnClick: (String) -> Unit, query: String, onSurfaceFocusRequester: FocusRequester) {
        queryOnClick.invoke(query)
        onSurfaceFocusRequester.requestFocus()
    }

    fun selectIndex(indexOnClick: (Int) -> Unit, index: Int) {
        indexOnClick.invoke(index)
    }

    /**
     * RenderText takes a RowScope because weight can only be applied from inside a row.
     */
    class QueryText(private val query: String) {

        @Composable
        fun RenderText(scope: RowScope) {
            Text(
                text = query,
                modifier = with(scope) { Modifier.weight(1f, true) },
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
