/*
 * Wraps the activity's default ViewModelProvider.Factory in a function object, reading it again on
 * each invoke.
 */
package com.travel.app.triprefresh.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
