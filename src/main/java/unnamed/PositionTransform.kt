/*
 * Two-way conversion between screen and local positions, each packed into a Long.
 */
package unnamed

interface PositionTransform {
    fun screenToLocal(positionOnScreen: Long): Long
    fun localToScreen(localPosition: Long): Long
}
