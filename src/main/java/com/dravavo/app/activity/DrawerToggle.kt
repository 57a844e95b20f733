/*
 * The drawer toggle that BaseNavigationActivity.setupDrawer creates. On top of
 * ActionBarDrawerToggle's indicator handling, it tracks drawer opens, invalidates the options menu
 * on open and close, and refreshes the drawer items on open. When ADD_ACCOUNT is on, it also
 * expands the account panel automatically on the first open.
 */
package com.dravavo.app.activity

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.dravavo.app.R
import constants.EventCategory
import constants.Feature
import drawer.DrawerMenuItem
import android.preference.PreferenceManager
import androidx.appcompat.app.ActionBarDrawerToggle
import security.strings.EncodedStrings

class DrawerToggle(
    private val activity: BaseNavigationActivity,
    baseActivity: Activity,
    drawerLayout: DrawerLayout?
) : ActionBarDrawerToggle(baseActivity, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        activity.trackingManager.trackAction(EventCategory.DRAWER, EncodedStrings.decode("24573"), null)
        activity.invalidateOptionsMenu()
        // Each item refreshes itself, and these are the same objects the drawer adapter holds.
        for (item in activity.menuItems!!) {
            if (item is DrawerMenuItem) {
                item.refresh()
            }
        }

        if (activity.featureFlags.isEnabled(Feature.ADD_ACCOUNT)) {
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            val autoOpenKey = EncodedStrings.decode("24574")

            // The preference defaults to true, so the first open with ADD_ACCOUNT on expands a
            // hidden panel and then stores false. If the panel is already visible, it is not
            // toggled and the preference stays as it is.
            if (prefs.getBoolean(autoOpenKey, true)) {
                if (activity.dropdownScroll!!.visibility == View.GONE) {
                    activity.toggleDropdownPanel()
                    PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                        .edit().putBoolean(autoOpenKey, false)
                        .apply()
                }
            }
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        activity.invalidateOptionsMenu()
    }
}
