/*
 * Wraps page and range callbacks so each call is queued as a pooled Message2 and delivered later:
 * addPageCallback returns an ExecutorCallback drained on a thread pool, addRangeCallback a
 * MainThreadCallback drained through a main-looper Handler. A Message2 holds a code in what, up to
 * five ints and one object. Its next field links it both inside a MessageQueue and in the shared
 * free pool, so a message must leave every queue before recycle is called.
 */
package unnamed;

/**
 * Wraps callbacks so that their calls are queued and delivered in order: range callbacks on the
 * main thread, page callbacks on a background executor.
 */
public class CallbackBridge<T> implements TableCallbacks<T> {

    public CallbackBridge() {}

    public CallbackBridge(int i) {}

    public static class Message2 {

        public static final Object sPoolLock = new Object();

        /**
         * Head of the free list shared by every Message2, read and written only while holding
         * sPoolLock.
         */
        public static Message2 sPool;

        public Message2 next;

        public int what;

        public int arg1;

        public int arg2;

        public int arg3;

        public int arg4;

        public int arg5;

        public Object obj;

        public Message2() {}

        public Message2(int i) {}

        public static Message2 obtain(int what, int arg1, int arg2) {
            return obtain(what, arg1, arg2, 0, 0, 0, null);
        }

        public static Message2 obtain(int what, int arg1, Object obj) {
            return obtain(what, arg1, 0, 0, 0, 0, obj);
        }

        /**
         * Takes the pool head if there is one and clears its stale next link, otherwise allocates;
         * every field is overwritten, so unused int slots come back as 0.
         */
        public static Message2 obtain(int what, int arg1, int arg2, int arg3,
                int arg4, int arg5, Object obj) {
            Message2 msg;
            synchronized (sPoolLock) {
                msg = sPool;
                if (msg == null) {
                    msg = new Message2(0);
                } else {
                    sPool = msg.next;
                    msg.next = null;
                }
                msg.what = what;
                msg.arg1 = arg1;
                msg.arg2 = arg2;
                msg.arg3 = arg3;
                msg.arg4 = arg4;
                msg.arg5 = arg5;
                msg.obj = obj;
            }
            return msg;
        }

        public void recycle() {
            next = null;
            arg5 = arg4 = arg3 = arg2 = arg1 = what = 0;
            obj = null;
            synchronized (sPoolLock) {
                // Pushes this message on top of the free list after its fields were cleared; next
                // stays null when the pool was empty.
                if (sPool != null) {
                    next = sPool;
                }
                sPool = this;
            }
        }
    }

    public static class MessageQueue {

        public Message2 head;

        public final Object lock = new Object();

        public Message2 dequeue() {
            synchronized (lock) {
                final Message2 m = head;
                if (m != null) {
                    head = m.next;
                    return m;
                }
                return null;
            }
        }

        public void enqueue(Message2 m) {
            synchronized (lock) {
                if (head == null) {
                    head = m;
                } else {
                    Message2 last = head;
                    Message2 next;
                    while ((next = last.next) != null) {
                        last = next;
                    }
                    last.next = m;
                }
            }
        }

        public void pushFront(Message2 m) {
            synchronized (lock) {
                m.next = head;
                head = m;
            }
        }

        public void removeMessages(int what) {
            synchronized (lock) {
                Message2 m = head;
                // Strips matching messages at the head first, moving head along, then unlinks
                // later matches behind m, the last kept node. For codes [3,1,3,2],
                // removeMessages(3) drops the first 3, keeps 1, unlinks the second 3 and keeps 2,
                // leaving [1,2].
                while (m != null && m.what == what) {
                    Message2 next = m.next;
                    head = next;
                    m.recycle();
                    m = next;
                }
                if (m != null) {
                    Message2 n = m.next;
                    while (n != null) {
                        Message2 nn = n.next;
                        if (n.what == what) {
                            m.next = nn;
                            n.recycle();
                        } else {
                            m = n;
                        }
                        n = nn;
                    }
                }
            }
        }
    }

    @Override
    public TableCallbacks.PageCallback<T> addPageCallback(TableCallbacks.PageCallback<T> callback) {
        // Each call makes a new wrapper with its own queue, so calls made through separate
        // wrappers are not ordered against each other.
        return new ExecutorCallback<>(this, callback);
    }

    @Override
    public TableCallbacks.RangeCallback<T> addRangeCallback(
            TableCallbacks.RangeCallback<T> callback) {
        return new MainThreadCallback<>(this, callback);
    }
}
