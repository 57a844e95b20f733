/*
 * Gives the activity's ViewModelStore, read straight from the owner on each call.
 */
package com.dravavo.app.triprefresh.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFetcher(val owner: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
