package com.dravavo.app.common.interceptor

import android.app.Activity

/** Opens the screen of a deep link (Navigator.openDeepLink). */
interface DeepLinkInterceptor {
    fun navigate(activity: Activity, route: DeepLinkRoute, isExternalDeeplink: Boolean)
}
