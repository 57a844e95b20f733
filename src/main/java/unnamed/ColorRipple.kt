/*
 * Holds a color and an optional ripple alpha value, and builds its equality, hash and text form
 * from both properties.
 */
package unnamed

import crypto.strings.StringDecoder

/**
 * Pairs a color with optional ripple alpha values.
 *
 * @property color The ripple color.
 */
@ImmutableType
public class ColorRipple(
    public val color: ColorValue = ColorValue.Unspecified,
    public val rippleAlpha: RippleAlphaValues? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorRipple) return false

        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // A null rippleAlpha hashes to 0 through Kotlin's nullable hashCode, so the result is then
        // 31 times the color hash.
        result = 31 * result + rippleAlpha.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("PVC9FH") + color + StringDecoder.decode("PVC9FT") + rippleAlpha + ")"
    }

}
