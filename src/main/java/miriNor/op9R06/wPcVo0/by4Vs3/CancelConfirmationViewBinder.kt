/*
 * Binds the activity's compose container by finding that view by id, failing with an exception
 * when the inflated layout lacks it.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import unnamed.CancelConfirmationBinding

class CancelConfirmationViewBinder(private val containerId: Int): (ComponentActivity) -> CancelConfirmationBinding {
    override fun invoke(activity: ComponentActivity): CancelConfirmationBinding {
        val viewById = ActivityCompat.requireViewById<View>(activity, containerId)
        return CancelConfirmationBinding.bind(viewById)
    }
}
