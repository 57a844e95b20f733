package unnamed

/**
 * Represents an item in a formatted list.
 *
 * @property bullet the bullet of the item.
 * @property indentationLevel the level of indentation of the list item.
 * @property start the starting number of the list item.
 */
data class BulletListItem(
        val bullet: androidx.compose.ui.text.d,
        val indentationLevel: Int,
        val start: Int,
)
