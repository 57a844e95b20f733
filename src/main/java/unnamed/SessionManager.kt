/*
 * Holds no state: each startSession call sends one broadcast with the login action, so a second
 * call notifies the listeners again.
 */
package unnamed

import com.dravavo.app.manager.BroadcastManager

/**
 * Starts the session of the user whom the login just authenticated: the app's managers hear of
 * it through the login broadcast that DravavoApplication registers them for.
 */
class SessionManager(private val broadcastManager: BroadcastManager) {
    fun startSession() {
        broadcastManager.sendBroadcast(ACTION_LOGGED_IN)
    }

    private companion object {
        const val ACTION_LOGGED_IN = "com.dravavo.app.event.LOGGED_IN"
    }
}
