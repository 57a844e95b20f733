/*
 * Wraps a five-int array as a start point, an end point and a reversed flag. It derives shape
 * properties from these and pushes one diagonal run onto a DiffStack.
 */
package unnamed

import protection.crypto.StringDecoder

@JvmInline
internal value class Snake(val raw: IntArray) {
        val startX: Int inline get() = raw[0]
        val startY: Int inline get() = raw[1]
        val endX: Int inline get() = raw[2]
        val endY: Int inline get() = raw[3]
        /**
         * Any non-zero value in slot 4 counts as reversed.
         */
        val isReversed: Boolean inline get() = raw[4] != 0
    val isTall: Boolean
        inline get() = endY - startY > endX - startX
    val isNonSquare: Boolean inline get() = endX - startX != endY - startY
    val minSpan: Int inline get() = minOf((endX - startX), (endY - startY))

    /**
     * Example: raw [2,3,5,8,0] is 3 wide and 5 tall, so it is tall and non-square. The diagonal
     * size is 3, x1 stays 2 and y1 becomes 4, giving pushRange(2, 4, 3). A square snake pushes its
     * full width from the start point.
     */
    inline fun emitDiagonals(diagonals: DiffStack) {
        var x1 = startX
        var y1 = startY
        val diagonalSize: Int

        if (isNonSquare) {
            diagonalSize = minOf(endX - startX, endY - startY)
            // Unless reversed, step past the leading removal (wide) or insertion (tall)
            if (!(isReversed || isTall)) x1++
            if (!(isReversed || isTall.not())) y1++
        } else {
            diagonalSize = endX - startX
        }

        diagonals.pushRange(startX = x1, startY = y1, size = diagonalSize)
    }

    /**
     * Prints the four coordinates comma-separated and the flag as true or false, after a decoded
     * prefix.
     */
    override fun toString(): String {
        return StringBuilder()
                .append(StringDecoder.decode("PVCYKL"))
                .append(raw[0])
                .append(',')
                .append(raw[1])
                .append(',')
                .append(raw[2])
                .append(',')
                .append(raw[3])
                .append(',')
                .append(if (raw[4] != 0) "true" else "false")
                .append(')')
                .toString()
    }
}
