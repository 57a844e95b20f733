/*
 * Exposes a Long seed, computed on each read through ColorConverter.fromInt.
 */
package unnamed

val hashSeed: Long
    get() = ColorConverter.fromInt(1308617531)
