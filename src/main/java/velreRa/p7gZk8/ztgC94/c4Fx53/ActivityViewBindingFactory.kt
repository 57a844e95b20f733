/*
 * Builds the expense list view binding for an activity by finding the view with the stored id and
 * binding it.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.ActivityExpenseListBinding
import unnamed.ActivityHost

class ActivityViewBindingFactory(
    private val viewId: Int
) : (ActivityHost) -> ViewBinding {

    override fun invoke(activity: ActivityHost): ViewBinding {
        // requireViewById throws IllegalArgumentException when no view has this id, so the layout
        // must be set before invoking.
        val rootView = ActivityCompat.requireViewById<View>(activity, viewId)
        return ActivityExpenseListBinding.bind(rootView)
    }
}
