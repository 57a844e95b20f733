package com.dravavo.app.triprefresh.summary

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.SummaryScreenBinding

// Binds the view with the given id from the activity's layout.
internal class BindActivityViewLambda(val id: Int) : Function1<ComponentActivity, ViewBinding> {
    /**
     * requireViewById throws instead of returning null when no view has this id, so a wrong id
     * fails at bind time.
     */
    override fun invoke(activity: ComponentActivity): ViewBinding =
        SummaryScreenBinding.bind(ActivityCompat.requireViewById<View>(activity, id))
}
