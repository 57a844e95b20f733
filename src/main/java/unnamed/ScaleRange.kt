/*
 * Declares a mutable minimum and maximum scale pair.
 */
package unnamed

interface ScaleRange {
    var minScale: Float
    var maxScale: Float
}
