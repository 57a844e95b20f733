/*
 * Maps layout numbers to the names of the image card's styles.
 */
package imagelayout

/** The image card's layouts, numbered from 1; the last (5) is the default. */
object ImageLayoutStyles {
    private val NAMES = listOf("VERTICAL", "HORIZONTAL", "HORIZONTAL_START", "HORIZONTAL_END", "DEFAULT")

    val COUNT = NAMES.size

    /**
     * Kind is 1-based: 1 gives VERTICAL and 5 gives DEFAULT, while 0 or 6 throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun styleName(kind: Int): String = NAMES[kind - 1]
}
