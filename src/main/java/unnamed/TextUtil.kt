/*
 * hasText is false for null, empty or all-whitespace text, such as "  ".
 */
package unnamed

/** Text checks of the hotel screens. */
object TextUtil {
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
