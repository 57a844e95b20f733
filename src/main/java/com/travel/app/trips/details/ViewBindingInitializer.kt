package com.travel.app.trips.details

import android.view.View

import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat

import unnamed.ActivityTripDetailsBinding
import unnamed.Mf0

// Creates the screen binding from the content container found in the activity.
class ViewBindingInitializer(@IdRes private val viewId: Int) : Function1<Mf0, ActivityTripDetailsBinding> {
    /**
     * Fails immediately if the activity has no view with the given id, rather than binding null.
     */
    override fun invoke(activity: Mf0): ActivityTripDetailsBinding {
        return ActivityCompat.requireViewById<View>(activity, viewId).run(ActivityTripDetailsBinding::bind)
    }
}
