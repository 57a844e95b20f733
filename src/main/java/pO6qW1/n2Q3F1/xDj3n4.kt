/*
 * The project's string hiding under another name: its code passes its strings through xDj3n4.
 * Strings are kept as given; nothing is decoded.
 */
package pO6qW1.n2Q3F1

/**
 * tt2kM4 returns its argument exactly as received, with no change.
 */
object xDj3n4 {
    @JvmStatic
    fun tt2kM4(data: String): String = data
}
