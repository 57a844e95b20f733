/*
 * Wraps composable content in a Material 3 theme built from branding tokens, or from
 * ThemeTokens.defaultBrandingTokens when none are given. SMITheme nests its providers in order:
 * branding for the chosen light or dark mode, then icons, then MaterialTheme, then content
 * defaults around the caller's content. The branding and icons extension properties read back the
 * values these providers set.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun SMITheme(
    brandingTokens: ThemeTokens? = null,
    icons: Icons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val actualTokens = brandingTokens ?: ThemeTokens.defaultBrandingTokens
    CompositionLocalProvider(
        ThemeTokens.LocalBrandingTokens provides
                actualTokens.getBrandingTokens(darkTheme)
    ) {
        // Without explicit icons, the ones already provided in the composition are reused.
        CompositionLocalProvider(
            IconLocals.localIcons() provides
                    (icons ?: IconLocals.localIcons().current)
        ) {
            // The color scheme and the branding both come from actualTokens with the same
            // darkTheme flag, so they stay in step.
            MaterialTheme(
                colorScheme = actualTokens.getColorTokens(darkTheme).toColorScheme(),
                typography = ThemeTypography.typography
            ) {
                CompositionLocalProvider(
                    ContentLocals.local() provides ContentDefaults.current(),
                    content = content
                )
            }
        }
    }
}

val MaterialTheme.branding: Branding
    @Composable
    get() = ThemeTokens.LocalBrandingTokens.current

val MaterialTheme.icons: Icons
    @Composable
    get() = IconLocals.localIcons().current
