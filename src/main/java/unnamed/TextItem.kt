/*
 * Describes a piece of display text with a TextSize, an inverse flag and an enabled flag, as a
 * closed set of variants. Some variants add a drawable resource, and one builds its text from a
 * CompleteTextHolder with a colour int. Code that renders an item can branch on the sealed subtype
 * to choose the layout.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * The base default for isEnabled is false, but every subclass defaults it to true and always
 * passes its own value up, so a bare default only applies through the base constructor.
 */
sealed class TextItem (
    val text: CharSequence,
    val size: TextSize,
    val isInverse: Boolean = false,
    val isEnabled: Boolean = false,
) {
    class PlainTextItem(
        text: CharSequence,
        size: TextSize,
        isInverse: Boolean = false,
        isEnabled: Boolean = true,
    ) : TextItem(
        text = text,
        size = size,
        isInverse = isInverse,
        isEnabled = isEnabled
    )

    /**
     * drawableRes has no default, so a caller must always supply a resource id.
     */
    class LeadingIconTextItem(
        text: CharSequence,
        size: TextSize,
        isInverse: Boolean = false,
        isEnabled: Boolean = true,
        @DrawableRes val drawableRes: Int,
    ) : TextItem(
        text = text,
        size = size,
        isInverse = isInverse,
        isEnabled = isEnabled,
    )

    class TrailingIconTextItem(
        text: CharSequence,
        size: TextSize,
        isInverse: Boolean = false,
        isEnabled: Boolean = true,
        @DrawableRes val drawableRes: Int,
    ) : TextItem(
        text = text,
        size = size,
        isInverse = isInverse,
        isEnabled = isEnabled,
    )

    /**
     * Pass in pieces of text ([CompleteTextHolder]) to display and an optional [textColor] for the text. This style
     * gives you the ability to specify link(s) within the text.
     */
    class LinkedTextItem(
        val inlineLinks: CompleteTextHolder,
        @ColorInt val textColor: Int = ThemeTokens.Colors.defaultText,
        size: TextSize,
        isInverse: Boolean = false,
        isEnabled: Boolean = true,
    ) : TextItem(
        text = inlineLinks.completeText,
        size = size,
        isInverse = isInverse,
        isEnabled = isEnabled,
    )
}
