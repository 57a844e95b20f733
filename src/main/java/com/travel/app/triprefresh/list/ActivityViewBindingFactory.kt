/*
 * Looks up the view with the given id in an activity and binds it with TripRefreshListBinding;
 * requireViewById throws when no view has that id.
 */
package com.travel.app.triprefresh.list

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.TripRefreshListBinding

class ActivityViewBindingFactory(private val viewId: Int) : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding =
        TripRefreshListBinding.bind(ActivityCompat.requireViewById<View>(activity, viewId))
}
