/*
 * Holds the inputs that resolve text, with a cache key computed from the resolved style, density
 * and font family resolver. update replaces all five inputs and recomputes the key only when at
 * least one differs by equals. When nothing differs it does no work.
 */
package unnamed

internal class ResolvedTextState(
    var layoutDirection: LayoutDirection,
    var density: Density,
    var fontFamilyResolver: FontFamilyHolder.Resolver,
    var resolvedStyle: androidx.compose.ui.text.A,
    var typeface: Any
) {
    var cacheKey: Long = computeCacheKey()
        private set

    fun update(
        layoutDirection: LayoutDirection,
        density: Density,
        fontFamilyResolver: FontFamilyHolder.Resolver,
        resolvedStyle: androidx.compose.ui.text.A,
        typeface: Any
    ) {
        // If every input equals the current one, the existing cacheKey is kept and measureTextSize
        // is not called again.
        if (
            layoutDirection == this.layoutDirection &&
            density == this.density &&
            fontFamilyResolver == this.fontFamilyResolver &&
            resolvedStyle == this.resolvedStyle &&
            typeface == this.typeface
        ) {
            return
        }
        // Non-equal key fields, update the key and fields
        this.layoutDirection = layoutDirection
        this.density = density
        this.fontFamilyResolver = fontFamilyResolver
        this.resolvedStyle = resolvedStyle
        this.typeface = typeface
        this.cacheKey = computeCacheKey()
    }

    /**
     * Only three of the five inputs are passed to measureTextSize. A change in layoutDirection or
     * typeface still triggers a recomputation in update.
     */
    fun computeCacheKey(): Long = measureTextSize(resolvedStyle, density, fontFamilyResolver)
}
