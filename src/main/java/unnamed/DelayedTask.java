/*
 * Runs an abstract task after a delay on a Handler bound to the main looper. schedule cancels any
 * pending run, records the start time from the measurement clock and posts the shared runnable. A
 * nonzero startTime marks the task as scheduled, and cancel resets it to zero.
 */
package unnamed;

import android.os.Handler;

import util.crypto.StringDecoder;

public abstract class DelayedTask {
  public final Runnable runnable;
  public final Measurement measurement;
  public volatile long startTime;

  public DelayedTask(Measurement measurement) {
    Checks.checkNotNull(measurement);
    this.measurement = measurement;
    this.runnable = new DelayedTaskRunnable(this, measurement);
  }

  /**
   * Marks the task as no longer scheduled by zeroing startTime.
   */
  public static void clearStartTime(DelayedTask task, long time) {
    task.startTime = 0L;
  }

  public final void cancel() {
    this.startTime = 0L;
    this.getHandler().removeCallbacks(this.runnable);
  }

  public final void schedule(long timeInMillis) {
    this.cancel();
    // A negative delay leaves the task cancelled and posts nothing.
    if (timeInMillis >= 0L) {
      this.startTime = this.measurement.getClock().currentTimeMillis();
      // postDelayed returns false when the looper is exiting; the failure is only logged with the
      // delay, and startTime stays set.
      if (!this.getHandler().postDelayed(this.runnable, timeInMillis)) {
        this.measurement.getLogger().messages.log(StringDecoder.decode("PVCBv8"), timeInMillis);
      }

    }
  }

  public final boolean isScheduled() {
    return this.startTime != 0L;
  }

  public abstract void execute();

  // Lazily creates the handler shared by all tasks, bound to the main looper.
  public final Handler getHandler() {
    if (mainHandler != null) {
      return mainHandler;
    } else {
      synchronized (DelayedTask.class) {
        if (mainHandler == null) {
          mainHandler = new MainLooperHandler(this.measurement.getContext().getMainLooper());
        }

        return mainHandler;
      }
    }
  }

  public static volatile Handler mainHandler;
}
