/*
 * Returns the owner activity's default ViewModelProvider factory each time it is invoked, with
 * nothing cached in between.
 */
package com.dravavo.app.triprefresh.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(val owner: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
