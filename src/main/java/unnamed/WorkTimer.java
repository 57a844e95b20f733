/*
 * Tracks one timeout per WorkGenerationalId. startTimer stores a TimeoutTask and a listener and
 * hands the task to the scheduler; stopTimer drops both. When the task runs, it notifies the
 * listener only if its entry is still present. Within this class both maps change only under lock,
 * so a stop and an expiry for the same id cannot both act.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import crypto.strings.StringDecoder;

@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
public class WorkTimer {

    public static final String TAG = Logger.tagWithPrefix(StringDecoder.decode("PVCTgm"));

    public final Scheduler scheduler;

    public final Map<WorkGenerationalId, TimeoutTask> timers = new HashMap<>();

    public final Map<WorkGenerationalId, TimeoutListener> listeners = new HashMap<>();

    public final Object lock = new Object();

    public WorkTimer(@NonNull Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Returns the live map, not a copy; the lock covers only the read of the field.
     */
    @NonNull
    @Beta
    public Map<WorkGenerationalId, TimeoutListener> getListeners() {
        synchronized (lock) {
            return listeners;
        }
    }

    @NonNull
    @Beta
    public Map<WorkGenerationalId, TimeoutTask> getTimers() {
        synchronized (lock) {
            return timers;
        }
    }

    public void startTimer(
            @NonNull WorkGenerationalId id,
            long processingTimeMillis,
            @NonNull TimeoutListener listener) {
        synchronized (this.lock) {
            Logger.get();
            Objects.toString(id);

            // Clears any earlier timer for the id first, so a restarted id holds only the newest
            // task and listener.
            this.stopTimer(id);
            TimeoutTask task;
            this.timers.put(id, task = new TimeoutTask(this, id));
            this.listeners.put(id, listener);

            // Scheduling happens last, after both maps hold the entry that the task will look for.
            this.scheduler.schedule(processingTimeMillis, task);
        }
    }

    /**
     * The listener is removed only when a timer existed, so stopping an unknown id does nothing.
     */
    public void stopTimer(@NonNull WorkGenerationalId what) {
        synchronized (this.lock) {
            TimeoutTask removed = this.timers.remove(what);
            if (removed != null) {
                Logger.get();
                Objects.toString(what);

                this.listeners.remove(what);
            }

        }
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
    public static class TimeoutTask implements Runnable {
        public static final String TAG = StringDecoder.decode("PVCEw3");

        public final WorkTimer workTimer;
        public final WorkGenerationalId workId;

        public TimeoutTask(@NonNull WorkTimer workTimer, @NonNull WorkGenerationalId workId) {
            this.workTimer = workTimer;
            this.workId = workId;
        }

        @Override
        public void run() {
            synchronized (this.workTimer.lock) {
                // The timer entry decides whether to fire: if stopTimer already removed it, this
                // task does nothing.
                TimeoutTask removed = this.workTimer.timers.remove(this.workId);
                if (removed != null) {
                    TimeoutListener listener = this.workTimer.listeners.remove(this.workId);
                    if (listener != null) {
                        // The listener runs while lock is held.
                        listener.onTimeout(this.workId);
                    }
                } else {
                    Logger.get();
                    String.format("Timer with %s is already marked as complete.", this.workId);
                }
            }
        }
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
    public interface TimeoutListener {
        void onTimeout(@NonNull WorkGenerationalId what);
    }
}
