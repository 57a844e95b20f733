/*
 * Extends the cutover page with opening a link by its URL.
 */
package unnamed

/** The expense details page: a cutover page whose punch-out links open outside it. */
interface ExpenseView : CutoverView {
    fun openUrl(url: String)
}
