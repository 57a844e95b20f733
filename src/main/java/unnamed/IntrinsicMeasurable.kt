/*
 * Declares intrinsic width and height queries for a given opposite dimension, plus parent data.
 */
package unnamed

interface IntrinsicMeasurable {
    
    fun minIntrinsicWidth(height: Int): Int

    fun maxIntrinsicWidth(height: Int): Int

    fun minIntrinsicHeight(width: Int): Int

    fun maxIntrinsicHeight(width: Int): Int

    val parentData: Any?
}
