/*
 * Records a tab switch as an action whose category is the tab left and whose label is "tab:" plus
 * the tab opened; reselecting the same tab records nothing.
 */
package com.dravavo.app.activity

import com.dravavo.app.manager.DravavoApplication
import base.NavigationDrawerView
import moxy.MvpPresenter

/**
 * The bottom navigation's presenter, on the screens of the navigation: the tab switches, tracked
 * with the tab that is left.
 */
class BottomNavigationPresenter : MvpPresenter<NavigationDrawerView>() {

    private val analytics = DravavoApplication.getComponent().analyticsTracker

    fun onTabSwitched(fromTab: String, toTab: String) {
        if (fromTab != toTab) {
            analytics.trackAction(fromTab, "tab:$toTab")
        }
    }
}
