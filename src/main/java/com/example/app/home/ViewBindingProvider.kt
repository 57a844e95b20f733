/*
 * Binds the home layout found under the given view id of an activity; requireViewById throws when
 * no view has that id.
 */
package com.example.app.home

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import unnamed.HomeBinding

class ViewBindingProvider(private val viewId: Int) : Function1<ComponentActivity, ViewBinding> {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        return HomeBinding.bind(view)
    }
}
