/*
 * Builds ActivityTravelerMessagesBinding from one view found by id, not from the content root.
 */
package app.mobile.android.travelermessages

import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import unnamed.ActivityTravelerMessagesBinding

class TravelerContainerViewBinder(
    @IdRes private val id: Int
) : (ComponentActivity) -> ActivityTravelerMessagesBinding {
    override fun invoke(activity: ComponentActivity): ActivityTravelerMessagesBinding {
        // requireViewById throws IllegalArgumentException when no view has that id.
        return ActivityTravelerMessagesBinding.bind(ActivityCompat.requireViewById(activity, id))
    }
}
