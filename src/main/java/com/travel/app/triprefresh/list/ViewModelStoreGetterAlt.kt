/*
 * Returns the activity's viewModelStore whenever invoked, read again on each call.
 */
package com.travel.app.triprefresh.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetterAlt(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
