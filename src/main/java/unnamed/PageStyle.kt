/*
 * Holds the Style enum, whose only value is DEFAULT.
 */
package unnamed

/** How a web screen presents its page; the default is the app's own action bar over the page. */
object PageStyle {
    enum class Style { DEFAULT }
}
