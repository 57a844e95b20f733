package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import unnamed.Fn0
import unnamed.qC6

/**
 * Provides the [qC6] of the [Fn0].
 */
class ViewModelStoreProvider(
    private val activity: Fn0,
) : () -> qC6 {
    /**
     * Called on each lookup, so it always uses the activity's current store.
     */
    override fun invoke(): qC6 = activity.getViewModelStore()
}
