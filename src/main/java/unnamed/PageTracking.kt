/*
 * Holds the three page types that a tracked web page can be.
 */
package unnamed

/** The kind of web page a screen shows, for the page's tracking. */
object PageTracking {
    enum class PageType { CHECKOUT, CUTOVER, RAIL_DISCOUNT_CARDS }
}
