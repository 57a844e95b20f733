/*
 * Gives composable access to theme colors, shapes and typography, which are read from composition
 * locals. It also adds three extra text styles that PreviewHost resolves from HeadingStyle tokens.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object EgdsTheme {
    val colors: EgdsColors
        @Composable
        get() = LocalColors.current
    val shapes: EgdsShapes
        @Composable
        get() = LocalShapes.current
    val typography: EgdsTypography
        @Composable
        get() = LocalTypography.current

    /**
     * This is a member extension, so callers need EgdsTheme in scope, for example via
     * with(EgdsTheme), to use h7, h8 or paragraph3.
     */
    val EgdsTypography.h7: TextStyle
        @Composable
        get() =
            PreviewHost.resolveTextStyle(HeadingStyle.H7.token)

    val EgdsTypography.h8: TextStyle
        @Composable
        get() = PreviewHost.resolveTextStyle(HeadingStyle.H8.token)

    val EgdsTypography.paragraph3: TextStyle
        @Composable
        get() =
            PreviewHost.resolveTextStyle(HeadingStyle.Paragraph3.token)
}
