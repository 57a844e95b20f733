/*
 * Exposes an activity's ViewModelStore as a no-argument function; invoke and viewModelStore both
 * read the store on every call.
 */
package com.example.app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
    fun viewModelStore(): ViewModelStore = activity.viewModelStore
}
