/*
 * Shows a sequence of titles in a TextView, one after another, using a Handler created with the
 * calling thread's Looper. startRotation posts a RotationTask. The task shows one title per run
 * and reposts itself until the last title. An AtomicBoolean stops overlapping rotations.
 * stopRotation and dispose cancel any pending step.
 */
package unnamed

import android.os.Handler
import android.widget.TextView
import java.util.concurrent.atomic.AtomicBoolean

open class RotatingTitleController(private val textView: TextView) : ViewWrapper(textView) {
    private var rotationTask: RotationTask? = null
    private val isRunning = AtomicBoolean(false)
    private val handler = Handler()
    fun setTitle(text: String) {
        textView.text = text
    }

    open fun dispose() {
        stopRotation()
    }

    fun startRotation(delayIntervalMillis: Long, vararg rotatingTitles: String) {
        // getAndSet makes a second call while running do nothing, so two tasks never interleave.
        if (!isRunning.getAndSet(true)) {
            rotationTask = RotationTask(rotatingTitles, delayIntervalMillis)
            handler.post(rotationTask!!)
        }
    }

    fun stopRotation() {
        // Pending steps are removed only if the flag was set. A finished rotation has already
        // cleared it.
        if (isRunning.getAndSet(false) && rotationTask != null) {
            handler.removeCallbacks(rotationTask!!)
        }
    }

    private inner class RotationTask(private val titles: Array<out String>, private val delayMs: Long) : Runnable {
        private var index = 0

        /**
         * With titles a, b, c and 500 ms, a shows at once, b at 500 ms and c at 1000 ms. The flag
         * is then cleared and nothing repeats.
         */
        override fun run() {
            textView.text = titles[index]
            index++
            if (index < titles.size) {
                handler.postDelayed(this, delayMs)
            } else {
                isRunning.set(false)
            }
        }
    }
}
