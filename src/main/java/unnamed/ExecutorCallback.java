/*
 * Queues page-callback calls as Message2 codes 1 to 4 and delivers them through a DrainRunnable on
 * AsyncTask's shared thread pool. Item-removal and batch-update calls are pushed to the front of
 * the queue, while range removals and loaded data are appended. The scheduled flag means a drain
 * is submitted only when none is pending.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExecutorCallback<T> implements TableCallbacks.PageCallback<T> {
    public static final int MSG_ONE = 1;

    public static final int MSG_TWO = 2;

    public static final int MSG_THREE = 3;

    public static final int MSG_FOUR = 4;

    public final CallbackBridge owner;

    public final TableCallbacks.PageCallback<T> callback;

    public final CallbackBridge.MessageQueue queue;

    public final Executor executor;

    /**
     * True from a successful scheduleDrain until the DrainRunnable has emptied the queue.
     */
    public AtomicBoolean scheduled;

    public Runnable drainRunnable;

    public ExecutorCallback(final CallbackBridge owner,
            final TableCallbacks.PageCallback<T> callback) {
        this.owner = owner;

        this.callback = callback;

        queue = new CallbackBridge.MessageQueue();

        executor = AsyncTask.THREAD_POOL_EXECUTOR;

        scheduled = new AtomicBoolean();

        drainRunnable = new DrainRunnable<>(this);
    }

    @Override
    public void onItemRemoved(final int columnKey) {
        // Pushed to the front, so this removal overtakes every appended message still waiting.
        enqueueFrontAndSchedule(CallbackBridge.Message2.obtain(MSG_ONE, columnKey, null));
    }

    @Override
    public void onRangeRemoved(final int startPos, final int count) {
        enqueueTailAndSchedule(CallbackBridge.Message2.obtain(MSG_THREE, startPos, count));
    }

    @Override
    public void onBatchUpdate(int start, int count, int kind, int globalLowerBound, int globalUpperBound) {
        // With MSG_THREE then MSG_FOUR queued, this call puts MSG_TWO first. The drain then
        // delivers the batch update, removes the queued MSG_THREE, and delivers the loaded data.
        enqueueFrontAndSchedule(CallbackBridge.Message2
                .obtain(MSG_TWO, start, count, kind, globalLowerBound, globalUpperBound, null));
    }

    @Override
    public void onDataLoaded(PageList.Page data) {
        enqueueTailAndSchedule(CallbackBridge.Message2.obtain(MSG_FOUR, 0, data));
    }

    // Starts the drain task unless it is already scheduled.
    public final void scheduleDrain() {
        if (scheduled.compareAndSet(false, true)) {
            executor.execute(drainRunnable);
        }
    }

    public final void enqueueTailAndSchedule(CallbackBridge.Message2 message) {
        queue.enqueue(message);
        scheduleDrain();
    }

    public final void enqueueFrontAndSchedule(CallbackBridge.Message2 message) {
        queue.pushFront(message);
        scheduleDrain();
    }
}
