package unnamed

import androidx.compose.runtime.Composable

object ListItemComposables {
    /**
     * Single shared lambda that renders a [ListItemData] entry.
     */
    val listItemContentLambda: @Composable (ListItemData) -> Unit = { item: ListItemData ->
        ListItem(item)
    }
}
