/*
 * A bottom navigation bar that can be hidden, taking no layout space, and shown again.
 */
package com.dravavo.app.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The app's bottom navigation (home, search, trips, profile). */
class CustomBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {

    /** Shows the navigation again, with its items as they are now. */
    fun refresh() {
        visibility = View.VISIBLE
        // Group 0's items become checkable, with only one checked at a time.
        menu.setGroupCheckable(0, true, true)
    }

    fun hide() {
        visibility = View.GONE
    }
}
