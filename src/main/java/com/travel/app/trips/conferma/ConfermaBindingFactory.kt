/*
 * Builds the activity's view binding by finding the root view with the given id and binding to it;
 * the lookup throws if no such view exists.
 */
package com.travel.app.trips.conferma

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ActivityConfermaBinding
import unnamed.HostActivity

// Binds the layout found under the given root view id
internal class ConfermaBindingFactory(
        private val viewId: Int
) : (HostActivity) -> ActivityConfermaBinding {

    override fun invoke(activity: HostActivity): ActivityConfermaBinding {
        val view: View = ActivityCompat.requireViewById(activity, viewId)
        return ActivityConfermaBinding.bind(view)
    }
}
