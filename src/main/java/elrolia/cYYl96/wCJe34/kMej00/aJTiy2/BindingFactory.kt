package elrolia.cYYl96.wCJe34.kMej00.aJTiy2

import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat

import unnamed.ActivityConfermaBinding

// Binds the layout rooted at the view with the given id.
class BindingFactory(private val viewId: Int) : (ComponentActivity) -> ActivityConfermaBinding {

    override fun invoke(activity: ComponentActivity): ActivityConfermaBinding {
        // requireViewById throws if the id is absent instead of returning null, so a wrong id
        // fails at first binding access.
        return ActivityConfermaBinding.bind(ActivityCompat.requireViewById<View>(activity, viewId))
    }

}
