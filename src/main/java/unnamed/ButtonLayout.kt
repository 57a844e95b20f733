/*
 * Describes a fixed set of button appearances, each pairing a ButtonSize with drawable and color
 * resource references wrapped in SizeSpec. The companion's create turns an integer ordinal, plus
 * an optional size and alignment, into one of these layouts. Ordinals 3, 4, 6, 7 and 8 map to
 * singleton objects whose size is fixed, so the buttonSize and contentAlignment arguments only
 * matter for ordinals 0, 1, 2 and 5. Some styles leave labelColors null, and the small, medium and
 * icon styles give every SizeSpec a second, alternate resource.
 */
package unnamed

/**
 * Sealed, so a when over a ButtonLayout can cover all nine subtypes exhaustively; labelColors
 * defaults to null when a style omits it.
 */
internal sealed class ButtonLayout(
    val size: ButtonSize,
    val background: SizeSpec,
    val backgroundColors: SizeSpec,
    val iconColors: SizeSpec,
    val labelColors: SizeSpec? = null
) {
    companion object {
        // Maps a style ordinal to its layout; unknown ordinals fall back to SmallStyle.
        fun create(
            ordinal: Int,
            buttonSize: ButtonSize = ButtonSize.DEFAULT,
            contentAlignment: ContentAlignment = ContentAlignment.DEFAULT
        ): ButtonLayout {
            // For example, create(5, size, alignment) builds a new IconStyle carrying both
            // arguments, while create(7, size) ignores size and returns the shared SecondaryStyle
            // with ButtonSize.SECONDARY; -1 or 9 land in the else branch.
            return when (ordinal) {
                0 -> SmallStyle(
                    size = buttonSize
                )
                1 -> MediumStyle(
                    size = buttonSize
                )
                2 -> LargeStyle(
                    size = buttonSize
                )
                // TextStyle and DisabledStyle are objects, so repeated calls return the same
                // instance rather than a fresh layout.
                3 -> TextStyle
                4 -> DisabledStyle
                5 -> IconStyle(
                    size = buttonSize,
                    contentAlignment = contentAlignment
                )
                6 -> TertiaryStyle
                7 -> SecondaryStyle
                8 -> OutlinedStyle
                else -> SmallStyle(
                    size = buttonSize
                )
            }
        }
    }

    /**
     * Of the five object styles, only TertiaryStyle and OutlinedStyle supply label colors.
     */
    object TertiaryStyle : ButtonLayout(
        size = ButtonSize.TERTIARY,
        background = SizeSpec(R.drawable.tertiary_button_background),
        backgroundColors = SizeSpec(R.color.tertiary_button_background_color),
        iconColors = SizeSpec(R.color.tertiary_button_icon_color),
        labelColors = SizeSpec(R.color.tertiary_button_label_color),
    )

    object SecondaryStyle : ButtonLayout(
        size = ButtonSize.SECONDARY,
        background = SizeSpec(R.drawable.secondary_button_background),
        backgroundColors = SizeSpec(R.color.secondary_button_background_color),
        iconColors = SizeSpec(R.color.secondary_button_icon_color),
        labelColors = null,
    )

    /**
     * Combines its own outlined background drawable with the small-style color resources.
     */
    object OutlinedStyle : ButtonLayout(
        size = ButtonSize.OUTLINED,
        background = SizeSpec(R.drawable.outlined_button_background),
        backgroundColors = SizeSpec(R.color.small_button_background_color),
        iconColors = SizeSpec(R.color.small_button_icon_color),
        labelColors = SizeSpec(R.color.small_button_label_color),
    )

    object TextStyle : ButtonLayout(
        size = ButtonSize.TEXT,
        background = SizeSpec(R.drawable.text_button_background),
        backgroundColors = SizeSpec(R.color.text_button_background_color),
        iconColors = SizeSpec(R.color.text_button_icon_color),
        labelColors = null
    )

    /**
     * Uses ButtonSize.TEXT like TextStyle, so the size field alone cannot tell these two layouts
     * apart.
     */
    object DisabledStyle : ButtonLayout(
        size = ButtonSize.TEXT,
        background = SizeSpec(R.drawable.disabled_button_background),
        backgroundColors = SizeSpec(R.color.disabled_button_background_color),
        iconColors = SizeSpec(R.color.disabled_button_icon_color),
        labelColors = null,
    )

    /**
     * Takes the caller's size but, unlike SmallStyle and MediumStyle, passes a single resource to
     * each SizeSpec.
     */
    class LargeStyle(
        size: ButtonSize
    ) : ButtonLayout(
        size = size,
        background = SizeSpec(R.drawable.large_button_background),
        backgroundColors = SizeSpec(R.color.large_button_background_color),
        iconColors = SizeSpec(R.color.large_button_icon_color),
        labelColors = SizeSpec(R.color.large_button_label_color)
    )

    /**
     * Each SizeSpec receives a primary resource followed by its _alt counterpart.
     */
    class SmallStyle(
        size: ButtonSize
    ) : ButtonLayout(
        size = size,
        background = SizeSpec(R.drawable.small_button_background, R.drawable.small_button_background_alt),
        backgroundColors = SizeSpec(R.color.small_button_background_color, R.color.small_button_background_color_alt),
        iconColors = SizeSpec(R.color.small_button_icon_color, R.color.small_button_icon_color_alt),
        labelColors = SizeSpec(R.color.small_button_label_color, R.color.small_button_label_color_alt)
    )

    class MediumStyle(
        size: ButtonSize
    ) : ButtonLayout(
        size = size,
        background = SizeSpec(R.drawable.medium_button_background, R.drawable.medium_button_background_alt),
        backgroundColors = SizeSpec(R.color.medium_button_background_color, R.color.medium_button_background_color_alt),
        iconColors = SizeSpec(R.color.medium_button_icon_color, R.color.medium_button_icon_color_alt),
        labelColors = SizeSpec(R.color.medium_button_label_color, R.color.medium_button_label_color_alt)
    )

    /**
     * The only layout that keeps a contentAlignment, which defaults to ContentAlignment.DEFAULT.
     */
    class IconStyle(
        size: ButtonSize,
        val contentAlignment: ContentAlignment = ContentAlignment.DEFAULT
    ) : ButtonLayout(
        size = size,
        background = SizeSpec(R.drawable.icon_button_background, R.drawable.icon_button_background_alt),
        backgroundColors = SizeSpec(R.color.icon_button_background_color, R.color.icon_button_background_color_alt),
        iconColors = SizeSpec(R.color.icon_button_icon_color, R.color.icon_button_icon_color_alt),
        labelColors = SizeSpec(R.color.icon_button_label_color, R.color.icon_button_label_color_alt)
    )
}
