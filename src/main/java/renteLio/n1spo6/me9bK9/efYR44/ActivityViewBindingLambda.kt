/*
 * Builds a view binding for an activity by finding the view with the given id, which throws if
 * none exists, and handing it to ActivityBinder.bind.
 */
package renteLio.n1spo6.me9bK9.efYR44

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

private class ActivityViewBindingLambda(private val id: Int) :  (ComponentActivity) -> ViewBinding {

    override fun invoke(thisRef: ComponentActivity): ViewBinding {
        val view = ActivityCompat.requireViewById<View>(thisRef, id)
        return ActivityBinder.bind(view)
    }
}
