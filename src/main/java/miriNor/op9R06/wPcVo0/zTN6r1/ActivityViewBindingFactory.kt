/*
 * Finds a view in the activity by a fixed id and wraps it in a view binding.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.ViewBindingCreator

internal class ActivityViewBindingFactory(private val id: Int) {
    operator fun invoke(activity: ComponentActivity): ViewBinding {
        // requireViewById throws instead of returning null when no view has this id.
        val rootView = ActivityCompat.requireViewById(activity, id)
        return ViewBindingCreator.create(rootView)
    }
}
