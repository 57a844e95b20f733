/*
 * Combines the lifecycle events of all activities into app-wide callbacks. Atomic counters track
 * how many activities are started and resumed. The callback fires only when a count moves between
 * 0 and 1. The paused and stopped flags start true, so the first resume and the first start each
 * report a change.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ForegroundTracker(val callback: Callback2) : Application.ActivityLifecycleCallbacks {
  val resumedCount = AtomicInteger(0)

  val startedCount = AtomicInteger(0)

  val paused = AtomicBoolean(true)

  val stopped = AtomicBoolean(true)

  @ApiTargets
  override fun onActivityPaused(activity:Activity) {
    // Reports a pause only when the last resumed activity pauses and the app was not already
    // marked paused.
    if (resumedCount.decrementAndGet() == 0 && !paused.getAndSet(true)) {
      callback.onPaused()
    }
  }

  @ApiTargets
  override fun onActivityDestroyed(activity:Activity) {
  }

  @ApiTargets
  override fun onActivityCreated(activity:Activity, savedInstanceState:Bundle?) {
  }

  @ApiTargets
  override fun onActivitySaveInstanceState(activity:Activity, outState:Bundle) {
  }

  @ApiTargets
  override fun onActivityResumed(activity:Activity) {
    // Fires only for the first resumed activity, and only while the app is marked paused.
    // getAndSet clears the flag at the same moment.
    if (resumedCount.incrementAndGet() == 1 && paused.getAndSet(false)) {
      callback.onResumed()
    }
  }

  @ApiTargets
  override fun onActivityStarted(activity:Activity) {
    if (startedCount.incrementAndGet() == 1 && stopped.getAndSet(false)) {
      callback.onStarted()
    }
  }

  @ApiTargets
  override fun onActivityStopped(activity:Activity) {
    // Stopping requires a prior pause. For example, if A and B are started and A stops, the count
    // drops to 1 and nothing fires. The flag is set only after onStopped runs.
    if (startedCount.decrementAndGet() == 0 && paused.get()) {
      callback.onStopped()
      stopped.set(true)
    }
  }

  interface Callback2 {
    fun onStarted()

    fun onResumed()

    fun onStopped()

    fun onPaused()
  }
}
