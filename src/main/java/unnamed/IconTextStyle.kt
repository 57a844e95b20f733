/*
 * Groups four pixel sizes for text shown beside an icon.
 */
package unnamed

import androidx.annotation.Px

/**
 * Being a data class, two styles are equal when all four sizes match.
 */
internal data class IconTextStyle(
    @Px val fontSize: Int,
    @Px val lineHeight: Int,
    @Px val iconSize: Int,
    @Px val iconSpacing: Int
)
