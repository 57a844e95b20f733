package com.example.app.home

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Lambda
import unnamed.HomeBinding

/**
 * Binds the home layout from the root view with the given id; requireViewById throws if no such
 * view exists in the activity.
 */
class ActivityViewBindingLambda(
    val id: Int
) : Lambda<ViewBinding>(1), (ComponentActivity) -> ViewBinding {
    /** Binds the view with the given id, throwing if it is not found. */
    override fun invoke(activity: ComponentActivity): ViewBinding =
        HomeBinding.bind(ActivityCompat.requireViewById(activity, id))
}
