package com.travel.app.alert

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import databinding.ActivityAlertsBinding

/** Binds the alerts layout starting from the view with the given id in the activity. */
class ViewBindingFactory(@IdRes val viewId: Int) : (Activity) -> ActivityAlertsBinding {
    /**
     * Throws IllegalArgumentException if no view with viewId exists yet, so calling this before
     * the layout is set fails fast.
     */
    override fun invoke(activity: Activity): ActivityAlertsBinding {
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        return ActivityAlertsBinding.bind(view)
    }
}
