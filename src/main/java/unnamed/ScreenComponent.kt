/*
 * An entry point for dependency injection: inject fills a SearchFormActivity's injected fields.
 */
package unnamed

import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity

/** What fills the fields of the screens that take the app's component under this name. */
interface ScreenComponent {
    fun inject(activity: SearchFormActivity)
}
