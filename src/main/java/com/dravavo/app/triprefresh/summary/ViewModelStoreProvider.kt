/*
 * Returns the activity's view model store, read on each call rather than captured at construction.
 */
package com.dravavo.app.triprefresh.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
