/*
 * Cycles texts on the main thread's handler: each run sets the next message and posts itself again
 * after periodMs.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.TextView

/** A loading text that shows its messages in turn, each for the given time, until stopped. */
class CyclingLoadingText(private val text: TextView) {
    private val handler = Handler(Looper.getMainLooper())
    private var next: Runnable? = null

    fun startCycling(periodMs: Long, messages: Array<String>) {
        // Stopping first means a new start replaces a running cycle rather than running two at
        // once.
        stop()
        var index = 0
        val step = object : Runnable {
            override fun run() {
                // The modulo wraps around, so with three messages the fourth run shows the first
                // again. messages must not be empty, since a size of zero makes the modulo throw.
                text.text = messages[index % messages.size]
                index++
                handler.postDelayed(this, periodMs)
            }
        }
        next = step
        // Running the step directly shows the first message at once, rather than after one period.
        step.run()
    }

    fun stop() {
        next?.let(handler::removeCallbacks)
        next = null
    }
}
