/*
 * Holds light and dark color and branding token sets, and picks one set of each from a dark-mode
 * flag. A composition local supplies branding tokens to composables.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

@ThemeAnnotations.Tokens
data class ThemeTokens(
    val lightColorTokens: ColorTokens2 = ColorTokens2.defaultLight(),
    val darkColorTokens: ColorTokens2 = ColorTokens2.defaultDark(),
    val lightBrandingTokens: Branding = Branding(lightColorTokens),
    val darkBrandingTokens: Branding = Branding(darkColorTokens),
) {
    fun getColorTokens(isDarkMode: Boolean): ColorTokens2 = if (isDarkMode) darkColorTokens else lightColorTokens

    fun getBrandingTokens(isDarkMode: Boolean): Branding = if (isDarkMode) darkBrandingTokens else lightBrandingTokens

    companion object {
        val LocalBrandingTokens: ProvidableCompositionLocal<Branding> =
            compositionLocalOf { ThemeTokens().lightBrandingTokens }

        /**
         * Must run in composition, and fills the light and dark slots from the same resolve()
         * calls.
         */
        @Composable
        fun createDefaultTheme(): ThemeTokens = ThemeTokens(
            lightColorTokens = ColorTokens2.resolve(),
            darkColorTokens = ColorTokens2.resolve(),
            lightBrandingTokens = Branding.resolve(),
            darkBrandingTokens = Branding.resolve(),
        )
    }
}
