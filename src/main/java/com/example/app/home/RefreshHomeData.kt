/*
 * Refreshes the activity's home loader and can only be called from coroutines.
 */
package com.example.app.home

internal suspend fun refreshHomeData(activity: HomeActivity) {
    activity.homeLoader.refresh()
}
