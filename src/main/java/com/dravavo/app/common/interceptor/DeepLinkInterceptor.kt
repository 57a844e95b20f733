package com.dravavo.app.common.interceptor

import android.app.Activity
import unnamed.BottomNavItem

/** Opens the screen of a deep link (Navigator.openDeepLink), or of a bottom navigation item. */
interface DeepLinkInterceptor {
    fun navigate(activity: Activity, route: DeepLinkRoute, isExternalDeeplink: Boolean)

    fun handle(activity: Activity, bottomNavItem: BottomNavItem)
}
