/*
 * Immutable value holding a placeholder's width, height and vertical alignment, validated on
 * construction.
 */
package unnamed

import runtime.crypto.StringDecoder

@ImmutableValue
data class TextPlaceholder(
    val width: TextUnit, val height: TextUnit, val verticalAlign: TextPlaceholderVerticalAlign
) {
    /**
     * Construction fails through Preconditions.throwIllegalArgument when either dimension's
     * rawType is 0.
     */
    init {
        if (width.rawType == 0L) {
            Preconditions.throwIllegalArgument(StringDecoder.decode("PVCO5i"))
        }

        if (height.rawType == 0L) {
            Preconditions.throwIllegalArgument(StringDecoder.decode("PVCO5Z"))
        }
    }

    override fun toString(): String =
        "${StringDecoder.decode("PVCO5K")}${width}${StringDecoder.decode("PVCO54")}${height}${StringDecoder.decode("PVCO5s")}${verticalAlign})"
}
