/*
 * The project's string hiding: its code passes its strings through StringDecoder.
 * Strings are kept as given; nothing is decoded.
 */
package d8X4U2.tfVb70

object StringDecoder {
    @JvmStatic
    fun decode(data: String): String = data
}
