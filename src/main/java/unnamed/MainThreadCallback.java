/*
 * Turns each range-callback call into a Message2 with codes 1 to 3, appends it to a private queue
 * and posts a DispatchRunnable to a Handler on the main looper. That runnable forwards the queued
 * calls to the wrapped callback in the order they were appended. Every call is appended, never
 * pushed to the front, so no call overtakes another.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A RangeCallback whose calls are queued and delivered in order on the main thread.
 */
public class MainThreadCallback<T> implements TableCallbacks.RangeCallback<T> {

    public static final int MSG_FIRST = 1;

    public static final int MSG_SECOND = 2;

    public static final int MSG_THIRD = 3;

    public final TableCallbacks.RangeCallback<T> callback;

    public final CallbackBridge.MessageQueue queue;

    public final Handler handler;

    public Runnable drainRunnable;

    public final CallbackBridge owner;

    public MainThreadCallback(final CallbackBridge owner, final TableCallbacks.RangeCallback<T> callback) {
        this.owner = owner;
        this.callback = callback;

        queue = new CallbackBridge.MessageQueue();
        // The queue is drained on the main thread.
        handler = new Handler(Looper.getMainLooper());
        // Built once and reused for every post.
        drainRunnable = new DispatchRunnable<>(this);
    }

    @Override
    public void onRangeInserted(final int start, final int count) {
        enqueueAndPost(CallbackBridge.Message2.obtain(MSG_FIRST, start, count));
    }

    @Override
    public void onRangeLoaded(final int position, PageList.Page page) {
        enqueueAndPost(CallbackBridge.Message2.obtain(MSG_SECOND, position, page));
    }

    @Override
    public void onRangeMoved(final int fromPosition, final int toPosition) {
        enqueueAndPost(CallbackBridge.Message2.obtain(MSG_THIRD, fromPosition, toPosition));
    }

    public final void enqueueAndPost(final CallbackBridge.Message2 message) {
        queue.enqueue(message);
        // Posts once per message with no flag to limit it, unlike ExecutorCallback. One run may
        // drain several messages and leave later runs an empty queue.
        handler.post(drainRunnable);
    }
}
