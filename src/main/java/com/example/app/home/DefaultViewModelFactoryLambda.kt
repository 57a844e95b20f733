/*
 * Supplies an activity's default ViewModel factory as a no-argument function; invoke and
 * defaultFactory read the property on every call and cache nothing.
 */
package com.example.app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryLambda(val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    fun defaultFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
