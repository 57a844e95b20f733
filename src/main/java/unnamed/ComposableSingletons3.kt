/*
 * Holds two composable content lambdas as fields of a single object, so each is created once
 * rather than on every composition. Each lambda resolves a string resource, fetches the default
 * font family and renders StyledText with a style built from the text color and 24 sp. The only
 * difference between them is the string shown: primaryLabel or secondaryLabel.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.A

internal object ComposableSingletons3 {
    val lambda1: @Composable ContentScope.() -> Unit = {
        val text = StringResolver.resolve(AppStrings.string.primaryLabel)
        val fontFamily = FontFamilyHolder.defaultFamily()
        StyledText(
            text = text,
            fontFamily = fontFamily,
            style = A(ColorCopy.textColor(), 24.toSp())
        )
    }

    val lambda2: @Composable ContentScope.() -> Unit = {
        val text = StringResolver.resolve(AppStrings.string.secondaryLabel)
        val fontFamily = FontFamilyHolder.defaultFamily()
        StyledText(
            text = text,
            fontFamily = fontFamily,
            style = A(ColorCopy.textColor(), 24.toSp())
        )
    }
}
