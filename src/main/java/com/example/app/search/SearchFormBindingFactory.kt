/*
 * Binds SearchFormActivityBinding to the activity's view with the given id; requireViewById throws
 * if no such view exists yet.
 */
package com.example.app.search

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import com.example.app.search.SearchFormActivityBinding

class SearchFormBindingFactory(private val viewId: Int) : (ComponentActivity) -> SearchFormActivityBinding {

    override fun invoke(activity: ComponentActivity): SearchFormActivityBinding {
        return SearchFormActivityBinding.bind(ActivityCompat.requireViewById(activity, viewId))
    }
}
