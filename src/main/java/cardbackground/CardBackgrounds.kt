/*
 * rawValue maps kind 1 to PRIMARY and 2 to SECONDARY; any other kind throws
 * IndexOutOfBoundsException.
 */
package cardbackground

/** The server's card backgrounds, numbered from 1 in the order of EGDSCardBackground. */
object CardBackgrounds {
    private val RAW = listOf("PRIMARY", "SECONDARY")

    val COUNT = RAW.size

    @JvmStatic
    fun rawValue(kind: Int): String = RAW[kind - 1]
}
