package unnamed

import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle

/**
 * Used to calculate a constraint size using [minLines] of the input text field.
 *
 * To determine the size it uses layout and height of each line provided by
 * [AndroidParagraph], which is calculated from [inputTextStyle] and [density].
 *
 */
internal class MinLinesConstrainer(
    val layoutDirection: LayoutDirection,
    val inputTextStyle: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
) {
    /**
     * A single cached instance shared by every caller of obtain. Each new mismatch replaces it.
     */
    companion object {
        private var cachedInstance: MinLinesConstrainer? = null

        /**
         * Returns [minMaxUtil] if it matches the layout direction, resolved style, density and
         * font family resolver; otherwise the last created instance if that matches; otherwise
         * a new instance, which is then cached.
         *
         * @return A [MinLinesConstrainer] instance that may be [minMaxUtil] or may be a new instance
         */
        fun obtain(
            minMaxUtil: MinLinesConstrainer?,
            layoutDirection: LayoutDirection,
            paramStyle: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver
        ): MinLinesConstrainer {
            // Reuse order is the caller's instance first, then the shared cache, then a new
            // instance. The style is compared after resolveDefaults because stored styles are
            // resolved. Density is compared by its density value only, not fontScale, and the
            // resolver is compared by identity.
            val constrainer: MinLinesConstrainer? =
                if (minMaxUtil == null ||
                    layoutDirection != minMaxUtil.layoutDirection ||
                    resolveDefaults(paramStyle, layoutDirection) !=
                    minMaxUtil.inputTextStyle ||
                    density.density != minMaxUtil.density.density ||
                    fontFamilyResolver !== minMaxUtil.fontFamilyResolver
                ) {
                    if (cachedInstance != null &&
                        layoutDirection == cachedInstance!!.layoutDirection &&
                        resolveDefaults(paramStyle, layoutDirection) ==
                        cachedInstance!!.inputTextStyle &&
                        density.density == cachedInstance!!.density.density &&
                        fontFamilyResolver === cachedInstance!!.fontFamilyResolver
                    ) {
                        cachedInstance
                    } else {
                        // The stored style is already resolved, which is what the equality checks
                        // above compare against.
                        MinLinesConstrainer(
                            layoutDirection = layoutDirection,
                            inputTextStyle = resolveDefaults(paramStyle, layoutDirection),
                            density = ScaledDensity(density.density, density.fontScale),
                            fontFamilyResolver = fontFamilyResolver
                        ).also { instance -> cachedInstance = instance }

                    }
                } else {
                    minMaxUtil
                }
            // Every branch yields a non-null instance, so this !! cannot throw.
            return constrainer!!
        }
    }

    val resolvedStyle = resolveDefaults(inputTextStyle, layoutDirection)

    /**
     * Calculated using [AndroidParagraph] using single line string with [resolvedStyle] applied.
     */
    private var singleLineHeight: Float = Float.NaN

    /**
     * Calculated using [AndroidParagraph] using two lines string [resolvedStyle] subtracting from [singleLineHeight].
     */
    private var lineHeightDelta: Float = Float.NaN

    /**
     * Since we don't know how many lines the input field has at first,
     * we only know that input field has at least one line, so here we
     * create a paragraph with 1 line of text. We also create a paragraph with
     * 2 lines of text, the height difference would give us the height of a single line.
     *
     * @return constraint that has enough room for [minLines], [inputTextStyle], and [density] of the input text field
     */
    fun constrain(inConstraints: Constraints, minLines: Int): Constraints {
        // NaN means not yet measured. Both values are measured together once per instance and then
        // reused.
        var singleLineHeight = this.singleLineHeight
        var lineHeightDelta = this.lineHeightDelta
        if (singleLineHeight.isNaN() || lineHeightDelta.isNaN()) {
            singleLineHeight = (Paragraph(
                text = oneLineText,
                style = resolvedStyle,
                constraints = Constraints(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                maxLines = 1,
                overflow = TextOverflow.Clip
            ) as AndroidParagraph).height
            // The delta is the two-line height minus the one-line height, so extra space on the
            // first line is counted only once. Example: heights of 20 and 38 give a delta of 18.
            lineHeightDelta = (Paragraph(
                text = twoLineText,
                style = resolvedStyle,
                constraints = Constraints(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                maxLines = 2,
                overflow = TextOverflow.Clip
            ) as AndroidParagraph).height - singleLineHeight
            this.singleLineHeight = singleLineHeight
            this.lineHeightDelta = lineHeightDelta
        }

        // With minLines 1 the caller's minHeight is kept. Otherwise the computed height replaces
        // it, even when it is smaller. Example: single 20, delta 18 and minLines 3 give 20 + 18 *
        // 2 = 56.
        val minTextFieldHeight =
            if (minLines == 1) {
                // if minLines is 1, keep the incoming min height
                inConstraints.minHeight
            } else {
                // the additional space needed for textfield to be able to show [minLines] number of lines of text
                val additionalHeight = lineHeightDelta * (minLines - 1)
                // this is the min height for min lines of textfield to show up. Input field can still expand vertically
                // if it wants, but by setting this, we assure that it will have AT LEAST lineHeight * minLines px
                var height = Math.round(singleLineHeight + additionalHeight)

                // Clamped to the range 0..maxHeight, so minHeight never exceeds maxHeight.
                // Example: 56 with a maxHeight of 50 becomes 50.
                height = if (height < 0) 0 else if (height > inConstraints.maxHeight) inConstraints.maxHeight else height
                height
            }

        return Constraints(
            minWidth = inConstraints.minWidth,
            maxWidth = inConstraints.maxWidth,
            minHeight = minTextFieldHeight,
            maxHeight = inConstraints.maxHeight
        )
    }
}
