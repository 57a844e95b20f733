/*
 * Empties an ExecutorCallback's queue on its executor and forwards each message, chosen by its
 * code, to the wrapped page callback, then clears the scheduled flag.
 */
package unnamed;

public class DrainRunnable<T> implements Runnable {

    public final ExecutorCallback owner;

    public DrainRunnable(final ExecutorCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CallbackBridge.Message2 msg;
        while ((msg = owner.queue.dequeue()) != null) {
            switch (msg.what) {
                case ExecutorCallback.MSG_ONE:
                    // MSG_ONE is pushed at the front, so the dequeued one is the newest. Older
                    // pending ones are discarded and only the newest index reaches the callback.
                    owner.queue.removeMessages(ExecutorCallback.MSG_ONE);
                    owner.callback.onItemRemoved(msg.arg1);
                    break;

                case ExecutorCallback.MSG_TWO:
                    // A batch update replaces every pending batch update and also drops all queued
                    // MSG_THREE range removals.
                    owner.queue.removeMessages(ExecutorCallback.MSG_TWO);
                    owner.queue.removeMessages(ExecutorCallback.MSG_THREE);
                    owner.callback.onBatchUpdate(msg.arg1, msg.arg2, msg.arg3, msg.arg4, msg.arg5);
                    break;

                case ExecutorCallback.MSG_THREE:
                    owner.callback.onRangeRemoved(msg.arg1, msg.arg2);
                    break;

                case ExecutorCallback.MSG_FOUR:
                    PageList.Page page = (PageList.Page) msg.obj;
                    owner.callback.onDataLoaded(page);
                    break;
            }
        }

        // Reset only once the queue is empty, so the next enqueue can submit a fresh drain.
        owner.scheduled.set(false);
    }
}
