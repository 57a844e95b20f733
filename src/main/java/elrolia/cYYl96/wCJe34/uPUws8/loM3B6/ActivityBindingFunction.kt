/*
 * Looks up the view with the given id in an activity and binds it as the results-screen binding,
 * returned under the generic ViewBinding type.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.ActivityCarResultsBinding

class ActivityBindingFunction(
    private val id: Int
) : Function1<ComponentActivity, ViewBinding> {

    override fun invoke(activity: ComponentActivity): ViewBinding {
        // requireViewById throws when no view has this id, so bind never receives null.
        return ActivityCompat.requireViewById<View>(activity, id)
            .run(ActivityCarResultsBinding::bind)
    }
}
