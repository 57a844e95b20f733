/*
 * Builds preview content for the featured icon card layout. The three text variants each show a
 * title line with a set font weight over a plain line. The sized preview wraps those variants,
 * through the stored lambdas, in three labelled CardLayout cards that differ in which header icons
 * they show. All shown text comes from StringDecoder keys.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import core.strings.StringDecoder

internal object IconCardLayoutComposables {
    /**
     * Each variant is held in a val, so every card that uses it gets the same lambda instance.
     * Note the crossed mapping: One runs variant B and Two runs variant A.
     */
    val iconCardContentOne: @Composable () -> Unit = {
        iconCardLayoutVariantB()
    }

    val iconCardContentTwo: @Composable () -> Unit = {
        iconCardLayoutVariantA()
    }

    val iconCardContentThree: @Composable () -> Unit = {
        iconCardLayoutVariantC()
    }

    /**
     * Four wraps the full sized preview, which itself uses lambdas One to Three.
     */
    val iconCardContentFour: @Composable () -> Unit = {
        iconCardLayoutSizedPreview()
    }

    @Composable
    fun iconCardLayoutVariantB() {
        Column {
            // Only the first line gets an explicit fontWeight; the second keeps the default.
            Text(text = StringDecoder.decode("PVCV8y"), fontWeight = u62.U)
            Text(text = StringDecoder.decode("PVCV8N"))
        }
    }

    @Composable
    fun iconCardLayoutSizedPreview() {
        // The first card has both a leading and a trailing icon.
        ImageCardPreviewHost.label(StringDecoder.decode("PVCV80"))
        CardLayout(
            FeaturedCardSpec(
                background = BackgroundStyle.Standard,
                featuredHeaderContent = SlotContent(
                    leadingIcon = ThemeTokens.Icons.leading,
                    trailingIcon = ThemeTokens.Icons.trailing,
                    mainContent = ContentBlock(content = iconCardContentOne)
                )
            )
        )
        // The second card has only a leading icon. It is the only card given a modifier, built
        // from 100.dp.
        ImageCardPreviewHost.label(StringDecoder.decode("PVCV86"))
        CardLayout(
            FeaturedCardSpec(
                background = BackgroundStyle.Standard,
                featuredHeaderContent = SlotContent(
                    leadingIcon = ThemeTokens.Icons.leading,
                    mainContent = ContentBlock(content = iconCardContentTwo)
                )
            ),
            Modifier.i(100.dp)
        )
        // The third card has only a trailing icon.
        ImageCardPreviewHost.label(StringDecoder.decode("PVCV8r"))
        CardLayout(
            FeaturedCardSpec(
                background = BackgroundStyle.Standard,
                featuredHeaderContent = SlotContent(
                    trailingIcon = ThemeTokens.Icons.trailing,
                    mainContent = ContentBlock(content = iconCardContentThree)
                )
            )
        )
    }

    @Composable
    fun iconCardLayoutVariantC() {
        Column {
            Text(text = StringDecoder.decode("PVCV8L"), fontWeight = u62.U)
            Text(text = StringDecoder.decode("PVCV8W"))
        }
    }

    @Composable
    fun iconCardLayoutVariantA() {
        Column {
            Text(text = StringDecoder.decode("PVCV8g"), fontWeight = u62.U)
            Text(text = StringDecoder.decode("PVCV8l"))
        }
    }
}
