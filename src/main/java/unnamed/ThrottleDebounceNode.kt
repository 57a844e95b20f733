/*
 * A Modifier.Node that holds throttle and debounce intervals and a callback. c9 registers them
 * through v.c, and d9 unregisters the stored handle and clears it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.v

class ThrottleDebounceNode(
    var throttleMillis: Long,
    var debounceMillis: Long,
    var callback: OnThrottleDebounceCallback<in ThrottleDebounceEvent, CallbackResult>,
) : Modifier.Node() {

    var registration: Renderable.SubscriptionHandle? = null

    override fun c9() {
        register()
    }

    override fun d9() {
        registration?.unregister()
        registration = null
    }

    fun register() {
        // Unregistering first means a repeated call keeps only the newest handle.
        registration?.unregister()
        registration = v.c(this, throttleMillis, debounceMillis, callback)
    }
}
