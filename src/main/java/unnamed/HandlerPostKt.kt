/*
 * Adds Handler helpers that wrap a Kotlin lambda in a Runnable and post it, either at an absolute
 * uptime or after a delay. Each helper returns that Runnable, the handle Handler.removeCallbacks
 * takes. For postDelayed, a null token uses the plain Handler call, and any other token is handed
 * to HandlerTokens.
 */
package unnamed

import android.os.Handler

fun Handler.postAtTime(uptimeMillis: Long, token: Any? = null, action: Function0<Unit>): Runnable {
    val runnable = AtTimeRunnable(action)
    postAtTime(runnable, token, uptimeMillis)
    return runnable
}

fun Handler.postDelayed(delayInMillis: Long, token: Any? = null, action: Function0<Unit>): Runnable {
    val runnable = DelayedRunnable(action)
    if (token == null) {
        postDelayed(runnable, delayInMillis)
    } else {
        HandlerTokens.postDelayed(this, runnable, token, delayInMillis)
    }
    return runnable
}

private class AtTimeRunnable(
    private val action: Function0<Unit>
) : Runnable {
    override fun run() {
        action()
    }
}

private class DelayedRunnable(
    private val action: Function0<Unit>
) : Runnable {
    override fun run() {
        action()
    }
}
