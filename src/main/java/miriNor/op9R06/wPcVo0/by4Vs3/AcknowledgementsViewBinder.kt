/*
 * Finds the container view by id in an activity and binds it; requireViewById throws when the
 * current layout lacks that id.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.activity.ComponentActivity
import unnamed.AcknowledgementsBinding

class AcknowledgementsViewBinder(private val containerId: Int): (ComponentActivity) -> AcknowledgementsBinding {
    override fun invoke(activity: ComponentActivity): AcknowledgementsBinding {
        val viewById = ActivityCompat.requireViewById<View>(activity, containerId)
        return AcknowledgementsBinding.bind(viewById)
    }
}
