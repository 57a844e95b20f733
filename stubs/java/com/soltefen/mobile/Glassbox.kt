/*
 * Stand-in for the Glassbox session-recording SDK (served by no registry; a recording service is
 * not rebuilt). Nothing in the app starts a recording, so there is no screen to keep out of one.
 */
package com.soltefen.mobile

import android.app.Activity

object Glassbox {
    /** Keeps the screen out of the session recording. */
    @JvmStatic
    fun setScreenAsSensitive(activity: Activity) {
    }
}
