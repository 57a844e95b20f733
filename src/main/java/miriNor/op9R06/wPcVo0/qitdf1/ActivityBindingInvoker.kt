package miriNor.op9R06.wPcVo0.qitdf1

import android.view.View
import androidx.core.app.ActivityCompat
import unnamed.ActivityBinding
import unnamed.Ql0

// Binds the activity layout from the view with the given id.
class ActivityBindingInvoker(private val viewId: Int) : Function1<Ql0, ActivityBinding> {
    /**
     * requireViewById throws when no view has this id, so the layout must already be set.
     */
    override fun invoke(activity: Ql0): ActivityBinding {
        val root: View = ActivityCompat.requireViewById(activity, viewId)
        return ActivityBinding.bind(root)
    }
}
