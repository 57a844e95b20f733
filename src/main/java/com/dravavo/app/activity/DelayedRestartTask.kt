/*
 * A Runnable that finishAndRestart posts one second after finishing, which clears session or chat
 * request state according to the screen's navigation item.
 */
package com.dravavo.app.activity

import compat.EnumCompat
import com.dravavo.app.manager.SessionManager
import managers.ChatState
import security.strings.EncodedStrings
import timber.log.Timber

class DelayedRestartTask(
    val actionType: Int,
    val sessionHelper: SessionManager,
    val chatStateHolder: ChatState,
    val clearOnRun: Boolean
) : Runnable {

    override fun run() {
        // 2 and 4 clear lastRequest or savedRequest only when clearOnRun is set; 3 always clears
        // the session and clears activeRequest only with clearOnRun; any other value does nothing.
        when (EnumCompat.ordinal(actionType)) {
            2 -> {
                Timber.d(EncodedStrings.decode("24683"))
                if (clearOnRun) {
                    chatStateHolder.lastRequest = null
                }
            }
            3 -> {
                Timber.d(EncodedStrings.decode("24682"))
                sessionHelper.clear()
                if (clearOnRun) {
                    chatStateHolder.activeRequest = null
                }
            }
            4 -> {
                Timber.d(EncodedStrings.decode("24681"))
                if (clearOnRun) {
                    chatStateHolder.savedRequest = null
                }
            }
        }
    }
}
