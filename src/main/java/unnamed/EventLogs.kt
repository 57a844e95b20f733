/*
 * Passes an event name straight to the given logger.
 */
package unnamed

import com.dravavo.app.analytics.EventLogger

object EventLogs {
    @JvmStatic
    fun log(logger: EventLogger, name: String) {
        logger.logEvent(name)
    }
}
