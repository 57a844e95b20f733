/*
 * A plain holder: the collections start empty, selected starts null, and callers change them
 * directly.
 */
package state

/** Where the user is in the app's navigation: the screens, tabs and their parameters. */
class NavigationState {
    val screens = ArrayList<String>()
    val tabs = HashMap<String, Int>()
    val params = HashMap<String, String>()
    var selected: String? = null
}
