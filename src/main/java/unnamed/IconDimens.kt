package unnamed


import androidx.annotation.Px
/**
 * Dimensions of an icon.
 */
data class IconDimens(
    /**
     * The size of the icon.
     */
    @Px
    val iconSize: Int,
    /**
     * The spacing of the icon.
     */
    @Px
    val iconSpacing: Int? = null,
    /**
     * The vertical spacing of the icon.
     */
    @Px
    val iconVerticalSpacing: Int? = null,
)
