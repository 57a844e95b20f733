/*
 * Holds the six colors for message bubbles, the avatar, the background and placeholders. They are
 * built either from a ColorTokens set or, inside composition, from color resources through
 * colorTokenResolver. The ColorTokens constructor reuses tokens: avatar takes the received bubble
 * background, and both placeholder fields take textPlaceholder.
 */
package unnamed

import com.salesforce.android.smi.ui.a.e
import androidx.compose.runtime.Composable

/**
 * Colors for message bubbles, the avatar, the background and placeholders.
 */
public data class BubbleColors(
    val textPlaceholder: Color,
    val sentBubbleBackground: Color,
    val receivedBubbleBackground: Color,
    val avatar: Color,
    val background: Color,
    val inputTextPlaceholder: Color,
) {
    /**
     * Builds the colors from [ColorTokens].
     */
    public constructor(colorTokens: ColorTokens = ColorTokens()) : this(
        background = colorTokens.background,
        sentBubbleBackground = colorTokens.sentBubbleBackground,
        receivedBubbleBackground = colorTokens.receivedBubbleBackground,
        avatar = colorTokens.receivedBubbleBackground,
        inputTextPlaceholder = colorTokens.textPlaceholder,
        textPlaceholder = colorTokens.textPlaceholder,
    )

    public companion object Defaults {
        /**
         * Get the default colors from the color resources.
         */
        @Composable
        public fun defaultsFor(): BubbleColors = BubbleColors(
            avatar = colorTokenResolver(e.Dg),
            background = colorTokenResolver(e.Eg),
            sentBubbleBackground = colorTokenResolver(e.Hg),
            receivedBubbleBackground = colorTokenResolver(e.Gg),
            inputTextPlaceholder = colorTokenResolver(e.Fg),
            textPlaceholder = colorTokenResolver(e.Ig),
        )
    }
}
