/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package pO6qW1.n2Q3F1

/**
 * decode returns the given string untouched; nothing is computed from it.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: String): String = data
}
