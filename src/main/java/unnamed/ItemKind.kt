/*
 * Wraps an Int as an inline kind tag with five named constants, 0 through 4. toString maps each
 * value to its own decoded label, and any other value falls back to the label used for 0.
 */
package unnamed

import crypto.strings.StringDecoder

@JvmInline
value class ItemKind(val value: Int) {
    companion object {
        val zero: ItemKind = ItemKind(0)

        val one: ItemKind = ItemKind(1)

        val two: ItemKind = ItemKind(2)

        val three: ItemKind = ItemKind(3)

        val four: ItemKind = ItemKind(4)
    }

    override fun toString(): String {
        return when (value) {
            0 -> StringDecoder.decode("PVC1XN")
            1 -> StringDecoder.decode("PVC1Xr")
            2 -> StringDecoder.decode("PVC1X6")
            3 -> StringDecoder.decode("PVC1X0")
            4 -> StringDecoder.decode("PVC1Xp")
            else -> StringDecoder.decode("PVC1XN")
        }
    }
}
