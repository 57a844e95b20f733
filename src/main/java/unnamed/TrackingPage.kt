/*
 * A nested enum with one category, read as TrackingPage.Category.HOTEL_DETAILS.
 */
package unnamed

/** The analytics' pages, by their category. */
object TrackingPage {
    enum class Category { HOTEL_DETAILS }
}
