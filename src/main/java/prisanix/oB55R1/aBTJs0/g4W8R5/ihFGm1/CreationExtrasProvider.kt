package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import unnamed.Fn0
import unnamed.sO0

/**
 * Returns the given creation extras, or the activity's default ones.
 */
class CreationExtrasProvider(
    private val extrasProvider: (() -> sO0)?,
    private val activity: Fn0,
) : () -> sO0 {
    /**
     * A null extrasProvider, as passed by the activity, always yields the activity's default
     * creation extras.
     */
    override fun invoke(): sO0 = extrasProvider?.invoke() ?: activity.getDefaultViewModelCreationExtras()
}
