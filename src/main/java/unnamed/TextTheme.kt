/*
 * Builds a Material theme from color, dimension and integer resources and shares the result with
 * its content through composition locals. styledTextField resolves the palette, typography and
 * shapes, hands them to MaterialTheme, then fills ThemeLocals from MaterialTheme's values inside
 * it, so both read the same theme. Every builder reads resources and is composable, so each one
 * runs only during composition.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.math.abs

/**
 * Applies the Material theme built from the given color resources and shares the current theme
 * values through [ThemeLocals].
 */
@Composable
fun styledTextField(
    @ColorRes width: Int = ThemeTokens.color.primary,
    @ColorRes height: Int = ThemeTokens.color.secondary,
    content: @Composable () -> Unit,
) = MaterialTheme(
    colors = createColors(width, height),
    typography = createTypography(),
    shapes = createBorderColors(),
) {
    // The locals receive the colors, typography and shapes just passed to MaterialTheme.
    CompositionLocalProvider(
        ThemeLocals.localColors provides MaterialTheme.colors,
        ThemeLocals.localTypography provides MaterialTheme.typography,
        ThemeLocals.localShapes provides MaterialTheme.shapes,
        content = content
    )
}

/**
 * Uses width as the primary color and height as the secondary; isLight is the inverse of the
 * system dark-mode flag, so with dark mode on the palette reports isLight false.
 */
@Composable
fun createColors(@ColorRes width: Int, @ColorRes height: Int): Colors {
    // Every slot other than primary and secondary reads a fixed token, so only those two follow
    // the caller's arguments.
    val colors = Colors(
        primary = colorResource(
            id = width,
        ),
        primaryVariant = colorResource(
            id = ThemeTokens.color.primary_variant,
        ),
        secondary = colorResource(
            id = height,
        ),
        secondaryVariant = colorResource(
            id = ThemeTokens.color.secondary_variant,
        ),
        background = colorResource(
            id = ThemeTokens.color.background,
        ),
        surface = colorResource(
            id = ThemeTokens.color.surface,
        ),
        error = colorResource(
            id = ThemeTokens.color.error,
        ),
        onPrimary = colorResource(
            id = ThemeTokens.color.on_primary,
        ),
        onSecondary = colorResource(
            id = ThemeTokens.color.on_secondary,
        ),
        onSurface = colorResource(
            id = ThemeTokens.color.on_surface,
        ),
        onError = colorResource(
            id = ThemeTokens.color.on_error,
        ),
        onBackground = colorResource(
            id = ThemeTokens.color.on_background,
        ),
        isLight = !isSystemInDarkTheme()
    )
    return colors
}

/**
 * Each size gets one corner radius, applied to all four corners, taken from its own dimension
 * resource.
 */
@Composable
fun createBorderColors(): Shapes = Shapes(
    small = RoundedCornerShape(
        dimensionResource(ThemeTokens.dimen.shape_small)
    ),
    medium = RoundedCornerShape(
        dimensionResource(ThemeTokens.dimen.shape_medium)
    ),
    large = RoundedCornerShape(
        dimensionResource(ThemeTokens.dimen.shape_large)
    )
)

/**
 * subtitle1 and subtitle2 both come from HeadingStyle.Subtitle, so they are identical. The button
 * style skips the fontFamily copy and relies on Typography filling a null family with the default.
 * Font sizes reuse the dimension's number as sp, so 16dp becomes 16.sp. Weights pass through abs,
 * so -700 becomes 700; FontWeight requires 1 to 1000, so a resource of 0 or above 1000 throws
 * during composition.
 */
@Composable
fun createTypography() = Typography(
    DefaultFontFamily.create(),
    h1 = createTextStyle(HeadingStyle.H1),
    h2 = createTextStyle(HeadingStyle.H2),
    h3 = createTextStyle(HeadingStyle.H3),
    h4 = createTextStyle(HeadingStyle.H4),
    h5 = createTextStyle(HeadingStyle.H5),
    h6 = createTextStyle(HeadingStyle.H6),
    subtitle1 = createTextStyle(HeadingStyle.Subtitle),
    subtitle2 = createTextStyle(HeadingStyle.Subtitle),
    body1 = createTextStyle(HeadingStyle.Body1),
    body2 = createTextStyle(HeadingStyle.Body2),
    button = TextStyle(
        color = colorResource(ThemeTokens.color.button_text),
        fontSize = dimensionResource(ThemeTokens.dimen.button_text_size).value.sp,
        fontWeight = FontWeight(abs(integerResource(ThemeTokens.integer.button_font_weight))),
        lineHeight = dimensionResource(ThemeTokens.dimen.button_line_height).value.sp
    )
)

// Builds a text style from the style's resources, set in the app's default font family.
@Composable
private fun createTextStyle(style: HeadingStyle) = TextStyle(
    color = colorResource(style.colorRes),
    fontSize = dimensionResource(style.fontSizeRes).value.sp,
    fontWeight = FontWeight(abs(integerResource(style.fontWeightRes))),
    lineHeight = dimensionResource(style.lineHeightRes).value.sp
).copy(fontFamily = DefaultFontFamily.create())
