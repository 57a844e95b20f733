/*
 * Feeds per-frame timing from a window's frame-metrics callback into jankStats. Enabling posts to
 * the decor view, which adds the listener and stamps attachTimeNanos. Disabling removes the
 * listener and clears the stamp. For each callback the listener picks a start no earlier than the
 * previous frame's end. It skips frames before attach and repeats of the last start, then hands
 * recordFrame's result to jankStats. recordFrame sums phase durations, judges jank against the
 * refresh-rate budget, notifies any listener and refills one shared FrameData.
 */
package unnamed

import android.os.Build
import android.view.FrameMetrics
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import kotlin.math.max

@RequiresApi(Build.VERSION_CODES.N)
open class WindowFrameMetricsTracker(
    jankStats: JankStats,
    view: View,
    private val window: Window,
) : BaseFrameTracker(jankStats, view) {
    var attachTimeNanos = 0L
    var lastFrameEndNanos = 0L
    var lastReportedNanos = 0L

    /**
     * One instance is refilled for every frame, so a returned FrameData is overwritten by the next
     * one.
     */
    private val frameData =
        FrameData(
            frameStartNanos = 0L,
            frameDurationUiNanos = 0L,
            frameDurationCpuNanos = 0L,
            isJank = false,
            states = metricsState
        )

    private val frameMetricsListener =
        Window.OnFrameMetricsAvailableListener { frameWindow, metrics, dropCountSinceLastInvocation ->
            // The listener is attached through View#post, so callbacks may arrive
            // before the attach time; those are ignored
            val metricsDuration = getFrameDurationNanos(metrics)
            // The start is never before the previous frame's end, e.g. a start of 100 after an end
            // of 120 yields 120.
            val lastEndTime = max(metricsDuration, lastFrameEndNanos)
            if (lastEndTime >= attachTimeNanos) {
                // Events with the same timestamp as the last reported one are de-duped here
                if (lastEndTime != lastReportedNanos) {
                    // The expected duration is the frame budget, e.g. 60 Hz and scale 1.0 give
                    // 16,666,666 ns.
                    jankStats.trackFrame(
                        recordFrame(
                            lastEndTime,
                            (1_000_000_000.0 / getDisplayRefreshRate(metrics) * jankStats.scale).toLong(),
                            metrics
                        )
                    )
                    lastReportedNanos = lastEndTime
                }
            }
        }

    open fun getDisplayRefreshRate(metrics: FrameMetrics) =
        DisplayRates.refreshRate(viewRef.get())

    override fun setTrackingEnabled(enable: Boolean) {
        window.decorView.post {
            if (enable) {
                // Checking for zero keeps a repeated enable from adding the listener twice; the
                // time is stamped only if add succeeds.
                if (attachTimeNanos == 0L && FrameMetricsListeners.add(window, frameMetricsListener)) {
                    attachTimeNanos = System.nanoTime()
                }
            } else {
                FrameMetricsListeners.remove(window, frameMetricsListener)
                // Clearing the stamp lets a later enable attach again.
                attachTimeNanos = 0L
            }
        }
    }


    protected open fun recordFrame(
        startTime: Long,
        expectedDuration: Long,
        frameMetrics: FrameMetrics,
    ): FrameData {
        // Six phase durations make up the frame total; TOTAL_DURATION is read separately below as
        // the CPU figure.
        val frameTotalDuration =
            frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.DRAW_DURATION) +
                    frameMetrics.getMetric(FrameMetrics.SYNC_DURATION)
        val endTime = startTime + frameTotalDuration
        // Stored so the next callback's start can be clamped to this end.
        lastFrameEndNanos = endTime
        val callbacks = listenerHolder.listener
        callbacks?.reportMetrics(startTime, endTime, metricsState)
        val duration = expectedDuration
        // The test is strictly greater, so a frame lasting exactly the budget is not jank.
        val isJank = frameTotalDuration > duration
        val cpuDuration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION)

        frameData.update(startTime, frameTotalDuration, cpuDuration, isJank)
        return frameData
    }

    open fun getFrameDurationNanos(frameMetrics: FrameMetrics): Long {
        return getFrameStartNanos()
    }
}
