/*
 * Holds a shape's bounds, optional color and corner radius, all with defaults, and gives it a
 * custom string form.
 */
package unnamed

import app.crypto.StringDecoder

data class ColoredCornerShape(
    val globalBounds: Bounds = Bounds(0, 0, 0, 0),
    val color: Long? = null,
    val cornerRadius: Float = 0.0f
) {
    /**
     * Places each field between decoded label strings, in declaration order; a null color prints
     * as null.
     */
    override fun toString(): String {
        return StringDecoder.decode("PVCPaK") + globalBounds +
            StringDecoder.decode("PVCPa4") + color +
            StringDecoder.decode("PVCPas") + cornerRadius +
            StringDecoder.decode("PVCPao")
    }
}
