/*
 * ordinal subtracts one, so item 1 maps to index 0 and 0 (none) maps to -1.
 */
package compat

/**
 * The navigation's items are numbered from 1 (0 is none): these compare two numbers and give the
 * item's place from 0.
 */
object EnumCompat {
    @JvmStatic
    fun isSame(expected: Int, actual: Int): Boolean = expected == actual

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
