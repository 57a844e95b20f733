package com.dravavo.app.triprefresh.summary

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.SummarySectionBinding

// Binds the view with the given id from the activity's layout.
internal class BindActivityViewAltLambda(val id: Int) : Function1<ComponentActivity, ViewBinding> {
    /**
     * Same lookup as for the screen binding, but the found view is bound as a
     * SummarySectionBinding.
     */
    override fun invoke(activity: ComponentActivity): ViewBinding =
        SummarySectionBinding.bind(ActivityCompat.requireViewById<View>(activity, id))
}
