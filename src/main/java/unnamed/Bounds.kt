/*
 * Defines two compile-time integer constants, a lower limit 0 and an upper limit 99.
 */
package unnamed

object Bounds {
    const val MIN = 0
    const val MAX = 99
}
