/*
 * Interface whose default methods wrap the given shape and shadow specs in new objects; reset does
 * nothing unless an implementation overrides it.
 */
package unnamed

interface ShadowShapeFactory {

    fun createShadowShape(
        shape: ShapeSpec,
        shadow: ShadowSpec
    ): ShapeShadow {
        return ShapeShadow(shape, shadow)
    }

    fun createShadowOutline(
        shape: ShapeSpec,
        shadow: ShadowSpec
    ): ShadowOutline {
        return ShadowOutline(shape, shadow)
    }

    fun reset() {}
}
