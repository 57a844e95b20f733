/*
 * Turns a component activity into a view binding by finding the view with the stored id and
 * passing it to ActivityBinder.bind.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

class ActivityBindingLambda(
    private val id: Int
) : Function1<ComponentActivity, ViewBinding> {
    override operator fun invoke(activity: ComponentActivity): ViewBinding {
        // This throws instead of returning null when no view has this id.
        val root = ActivityCompat.requireViewById<View>(activity, id)
        return ActivityBinder.bind(root)
    }
}
