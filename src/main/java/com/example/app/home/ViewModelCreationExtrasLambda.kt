/*
 * Supplies ViewModel creation extras from the given provider, falling back to the activity's
 * defaults when the provider is null or returns null.
 */
package com.example.app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasLambda(
    val extras: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extras?.invoke() ?: activity.defaultViewModelCreationExtras
}
