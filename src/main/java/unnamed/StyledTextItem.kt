package unnamed

import androidx.annotation.DrawableRes

/**
 * @property iconRes Resource ID for the icon associated with this item.
 * @property text Text content of this item.
 * @property itemStyle Style for the item, defaults to 'Default'.
 */
data class StyledTextItem(
    @DrawableRes val iconRes: Int,
    val text: String,
    val itemStyle: ItemStyle = ItemStyle.Default
) : ListItem // Implements the ListItem interface
