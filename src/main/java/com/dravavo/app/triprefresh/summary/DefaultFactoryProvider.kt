/*
 * Returns the activity's default view model factory, read anew on each call rather than at
 * construction.
 */
package com.dravavo.app.triprefresh.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
