/*
 * A one-argument function that finds the view with the stored id in a given activity and binds it
 * with ActivityZalraNoBinding.
 */
package miriNor.op9R06.wPcVo0.s9kv69

import android.view.View

import androidx.core.app.ActivityCompat

import kotlin.jvm.internal.Lambda

import unnamed.ActivityZalraNoBinding
import unnamed.BaseActivity
import unnamed.BindingRoot

class ViewBinder(
    val viewId: Int
) : Lambda<BindingRoot>(1),
    (BaseActivity) -> BindingRoot {

    override fun invoke(activity: BaseActivity): BindingRoot {
        // requireViewById throws when the activity has no view with viewId, instead of returning
        // null.
        val root = ActivityCompat.requireViewById<View>(activity, viewId)
        return ActivityZalraNoBinding.bind(root)
    }
}
