package prisanix.oB55R1.aBTJs0.tCEO45

import android.view.View
import androidx.core.app.ActivityCompat
import unnamed.ComponentActivity
import unnamed.ZalraNoBinding
import unnamed.ZalraNoBindingFactory

/**
 * Provider of the [ZalraNoBinding] of an activity.
 * @param id is the id of the activity's view the binding is bound to.
 */
class ViewBindingProvider(private val id: Int) :
        (ComponentActivity) -> ZalraNoBinding {

    /**
     * requireViewById throws if the activity has no view with this id, rather than binding to
     * null.
     */
    override fun invoke(activity: ComponentActivity): ZalraNoBinding =
        ZalraNoBindingFactory.bind(ActivityCompat.requireViewById<View>(activity, id))
}
