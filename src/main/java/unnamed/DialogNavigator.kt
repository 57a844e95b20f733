/*
 * Navigator that keeps composable dialog destinations on its navigator state. navigate pushes each
 * entry, and popBackStack pops and then marks every visible entry above the popped one as
 * complete. The two getters expose the state's flows, while popEntry and dismiss are thin entry
 * points onto popBackStack and markTransitionComplete.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow
import protection.crypto.StringDecoder

@Navigator.Name("dialog")
public class DialogNavigator : Navigator<DialogNavigator.DialogDestination>() {
    /**
     * NavDestination specific to [DialogNavigator]
     *
     * @param dialogProperties properties of the dialog
     * @param content the content of the destination
     */
    @NavDestination.ClassType(Composable::class)
    public class DialogDestination(
        navigator: DialogNavigator,
        internal val dialogProperties: DialogProperties = DialogProperties(),
        internal val content: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        // Entries are pushed in list order, so the last one ends up on top; an empty list changes
        // nothing.
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun createDestination(): DialogDestination {
        // The default content renders nothing, and the dialog properties keep their defaults.
        return DialogDestination(this, content = { })
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean
    ) {
        state.pop(popUpTo, savedState)
        // If popUpTo is not among the visible entries, indexOf returns -1 and the loop below
        // dismisses every visible entry.
        val index = state.visibleEntries.value.indexOf(popUpTo)
        // Every entry above the popped one is finished as well
        state.visibleEntries.value.forEachIndexed { i, entry ->
            if (i > index) dismiss(entry)
        }
    }

    /** The currently shown dialogs */
    public fun getBackStack(): StateFlow<List<NavBackStackEntry>> {
        return state.backStack
    }

    public fun getVisibleEntries(): StateFlow<Set<NavBackStackEntry>> {
        return state.visibleEntries
    }

    public fun popEntry(backStackEntry: NavBackStackEntry) {
        popBackStack(
            backStackEntry,
            false
        )
    }

    public fun dismiss(entry: NavBackStackEntry) {
        // Dismissing only marks the entry's transition complete and does not pop it; popEntry is
        // what removes it from the back stack.
        state.markTransitionComplete(entry)
    }

    public companion object {
        @JvmField
        public val NAME: String = StringDecoder.decode("PVCf7J")
    }
}
