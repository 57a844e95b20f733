/*
 * Lists three possible next destinations; each value is a plain marker that carries no data.
 */
package unnamed

/** Where an expense screen goes next, set before its action event is emitted. */
enum class NavigationTarget {
    MENU,
    EXTRA_FILTERS,
    RECEIPT_GALLERY,
}
