/*
 * Resolves a text style's defaults and its typeface for the current density, font resolver and
 * layout direction, and stores them in a ResolvedTextState. The child is then measured with at
 * least the state's cached size.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle

fun Modifier.textLayout(  text: TextStyle, ): Modifier = composed {
        val density = CompositionLocals.LocalDensity.current
        val fontFamilyResolver = CompositionLocals.LocalFontFamilyResolver.current
        val layoutDirection = CompositionLocals.LocalLayoutDirection.current

        // Recomputed only when the style or the direction changes.
        val resolvedText = remember(text, layoutDirection) { resolveDefaults(text, layoutDirection) }

        // Missing weight, style and synthesis fall back to Normal, NORMAL and All. The typeface is
        // resolved again only when the resolver or the resolved style changes.
        val resolvedTypeface =
            remember(fontFamilyResolver, resolvedText) {
                fontFamilyResolver.resolve(
                    resolvedText.spanStyle.fontFamily,
                    resolvedText.spanStyle.fontWeight ?: FontWeight.Normal,
                    resolvedText.spanStyle.fontStyle ?: FontStyle.NORMAL,
                    resolvedText.spanStyle.fontSynthesis ?: FontSynthesis.All,
                )
            }

        // Created once from the first inputs. Each recomposition then passes its current values
        // through update, so later layouts see them.
        val state = remember {
            ResolvedTextState(layoutDirection, density, fontFamilyResolver, text, resolvedTypeface.value)
        }

        state.update(layoutDirection, density, fontFamilyResolver, resolvedText, resolvedTypeface.value)

        Modifier.layout { measurable, constraints ->
            // The cached size becomes the minimum size, kept within the incoming bounds.
            val (cacheWidth, cacheHeight) = state.cacheKey

            // A cached width of 50 with bounds 0..40 becomes minWidth 40, while 30 within 0..100
            // stays 30. The max bounds are left unchanged.
            val childConstraints =
                constraints.copy(
                    minWidth = cacheWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
                    minHeight = cacheHeight.coerceIn(constraints.minHeight, constraints.maxHeight),
                )

            val placeable = measurable.measure(childConstraints)

            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
    }
