/*
 * Empties a MainThreadCallback's queue and forwards each message, chosen by its code, to the
 * wrapped range callback in queue order.
 */
package unnamed;

public class DispatchRunnable<T> implements Runnable {

    public final MainThreadCallback owner;

    public DispatchRunnable(final MainThreadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CallbackBridge.Message2 msg;
        // Loops until the queue is empty. Because one run is posted per message, later runs may
        // find nothing left. Codes other than the three handled are dequeued and dropped.
        while ((msg = owner.queue.dequeue()) != null) {
            switch (msg.what) {
                case MainThreadCallback.MSG_FIRST:
                    owner.callback.onRangeInserted(msg.arg1, msg.arg2);
                    break;

                case MainThreadCallback.MSG_SECOND:
                    PageList.Page page = (PageList.Page) msg.obj;
                    owner.callback.onRangeLoaded(msg.arg1, page);
                    break;

                case MainThreadCallback.MSG_THIRD:
                    owner.callback.onRangeMoved(msg.arg1, msg.arg2);
                    break;
            }
        }
    }
}
