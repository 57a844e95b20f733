/*
 * The project's string hiding, under another name: strings are kept as given; nothing is decoded.
 */
package qLZYS5.gZ1fI7

/**
 * xilPH7 returns its argument exactly as received.
 */
object xM9jQ4 {
    @JvmStatic
    fun xilPH7(data: String): String = data
}
