/*
 * Acts as a function from activity to view binding: it finds one view by the stored id and binds
 * it as a trip refresh list binding.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

import unnamed.TripRefreshListBinding

public class ActivityViewBindingProvider(
    private val viewId: Int,
) : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // Throws if the activity's layout has no view with this id.
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        return TripRefreshListBinding.bind(view)
    }
}
