package miriNor.op9R06.wPcVo0.icf6n8.gs5Du1

import androidx.core.app.ActivityCompat

import unnamed.ActivityConfermaBinding
import unnamed.M52
import unnamed.Ql0
import unnamed.lT2

// Binds the layout found under the given container id of the activity.
class ViewBindingInitializer(private val viewId: Int) : lT2(1), M52<Ql0, ActivityConfermaBinding> {
    /**
     * requireViewById throws if the activity has no view with this id, so binding fails at once
     * rather than returning null.
     */
    override fun invoke(activity: Ql0): ActivityConfermaBinding {
        return ActivityConfermaBinding.bind(ActivityCompat.requireViewById(activity, viewId))
    }
}
