/*
 * Returns the owner's default view-model creation extras each time it is called, without caching
 * them.
 */
package com.dravavo.app.triprefresh.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(val owner: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return owner.defaultViewModelCreationExtras
    }
}
