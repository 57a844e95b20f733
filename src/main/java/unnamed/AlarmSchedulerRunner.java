/*
 * Runnable whose run() just calls the static AlarmManagerSchedulerBroadcastReceiver.a(); neither
 * constructor keeps any state.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmSchedulerRunner implements Runnable {
  public AlarmSchedulerRunner() {}

  @Override
  public final void run() {
    AlarmManagerSchedulerBroadcastReceiver.a();
  }

  public AlarmSchedulerRunner(int i) {}
}
