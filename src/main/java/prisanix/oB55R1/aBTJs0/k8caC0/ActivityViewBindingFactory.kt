/*
 * Looks up a view by the given id in an activity and binds it as ActivityHomeBinding.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

class ActivityViewBindingFactory(
    private val id: Int,
) : (ComponentActivity) -> ViewBinding {

    override fun invoke(wrapper: ComponentActivity): ViewBinding {
        // requireViewById throws instead of returning null when no view has this id.
        val view = ActivityCompat.requireViewById<View>(wrapper, id)
        return ActivityHomeBinding.bind(view)
    }
}
