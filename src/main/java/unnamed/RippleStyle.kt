/*
 * Describes a ripple as bounded or not, with a radius and a color. The color comes either from a
 * ColorSource or from a fixed Long color. Each secondary constructor fills the other slot: a null
 * producer, or ColorCopy.unspecified. createIndication turns this into a RippleIndicationNode.
 * equals and hashCode cover all four fields, so equal styles hash alike.
 */
package unnamed

@ExperimentalHover
class RippleStyle internal constructor(
    private val bounded: Boolean,
    private val radius: Float,
    private val colorProducer: ColorSource?,
    private val color: Long
) : IndicationFactory {
    constructor(
        bounded: Boolean,
        radius: Float,
        color: Long
    ) : this(
        bounded,
        radius,
        null,
        color
    )

    constructor(
        bounded: Boolean,
        radius: Float,
        colorProducer: ColorSource?
    ) : this(
        bounded,
        radius,
        colorProducer,
        ColorCopy.unspecified

    )

    /**
     * Without a producer, a ColorSource that always returns the fixed color is supplied instead.
     */
    override fun createIndication(interactionSource: InteractionStream): Renderable =
        RippleIndicationNode(
            interactionSource,
            bounded,
            radius,
            colorProducer ?: ColorSource { color }
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleStyle) return false
        if (bounded != other.bounded) return false
        // The radius and color are compared through DpMath and ColorCopy, not with ==.
        if (!DpMath.areEqual(radius, other.radius)) return false
        if (colorProducer != other.colorProducer) return false
        return ColorCopy.areEqual(color, other.color)
    }

    /**
     * The hash takes bounded's hash times 31, mixes in the radius, adds the producer's hash (0 if
     * null), multiplies by 31, and adds the color's hash.
     */
    override fun hashCode(): Int {
        var result = bounded.hashCode() * 31
        result = HashMix.mixFloat(radius, result, 31)
        result = (result + (colorProducer?.hashCode() ?: 0)) * 31
        return ColorCopy.hashOf(color) + result
    }
}
