/*
 * Maps an activity to its landing-screen binding, built from the view stored under the given id.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.Lambda

import unnamed.ActivityExpenseLandingBinding

class BindActivityView(
    private val id: Int
): Lambda<ViewBinding>(1),
    (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        // requireViewById throws when no view has this id, so call only after the content view is
        // set.
        return ActivityExpenseLandingBinding.bind(
            ActivityCompat.requireViewById(
                activity,
                id
            )
        )
    }
}
