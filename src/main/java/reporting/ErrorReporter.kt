/*
 * Hands each event to Timber at error priority; the planted trees decide where it goes.
 */
package reporting

import platform.shared.lib.errors.ErrorEvent
import timber.log.Timber

/** Reports an error that the app lives on with: it is logged. */
object ErrorReporter {
    @JvmStatic
    fun report(event: ErrorEvent) = Timber.e(event)
}
