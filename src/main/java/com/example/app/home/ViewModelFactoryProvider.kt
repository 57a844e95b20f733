/*
 * Hands out the activity's default view model factory, read anew on each call rather than kept
 * from construction.
 */
package com.example.app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    val factory: ViewModelProvider.Factory
        get() = activity.defaultViewModelProviderFactory

    override fun invoke(): ViewModelProvider.Factory {
        return factory
    }
}
