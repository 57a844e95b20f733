/*
 * Subscribes upstream once, on the first subscriber, and keeps every value in a linked chain of
 * fixed-size nodes starting at head. Each subscriber therefore sees the whole sequence from the
 * start, then the terminal event. onNext, onError and onComplete store a value or mark completion,
 * then call drain for each current subscriber. drain keeps a per-subscriber cursor and uses the
 * subscription's own AtomicInteger as a counter, so only one thread emits to a given subscriber at
 * a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches upstream events and replays them to late subscribers.
 *
 * @param <T> the value type
 */
public final class ReplaySubject<T> extends UpstreamOperator<T, T> implements Observer2<T> {

    @SuppressWarnings("rawtypes")
    public static final ReplaySubscription[] EMPTY = new ReplaySubscription[0];

    /**
     * Empty like EMPTY but a separate instance; addSubscriber compares by identity, so once this
     * is set no subscriber is added.
     */
    @SuppressWarnings("rawtypes")
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];

    public final int bufferSize;

    public final Node<T> head;

    public final AtomicBoolean connected;

    public Node<T> tail;
    public int tailIndex;

    /**
     * Number of values stored; incremented only after the value is written to its slot, so drain
     * never reads a slot beyond count.
     */
    public volatile long count;

    public final AtomicReference<ReplaySubscription<T>[]> subscribers;

    public volatile boolean done;
    public Throwable error;

    public ReplaySubject(UpstreamObservable<T> source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
        this.connected = new AtomicBoolean();
        Node<T> h = new Node<>(bufferSize);
        this.head = h;
        this.tail = h;
        @SuppressWarnings("unchecked")
        ReplaySubscription<T>[] ps = (ReplaySubscription<T>[]) EMPTY;
        subscribers = new AtomicReference<>(ps);
    }

    @Override
    public void onSubscribe(Disposable s) {
        //ignoring
    }

    @Override
    public void onNext(T t) {
        int i = tailIndex;
        // A full tail node gets a successor: with bufferSize 4, the fifth value goes to index 0 of
        // a new node and tailIndex becomes 1.
        if (i == bufferSize) {
            Node<T> node = new Node<>(i);
            node.values[0] = t;
            tailIndex = 1;
            tail.next = node;
            tail = node;
        } else {
            tail.values[i] = t;
            tailIndex = i + 1;
        }

        count++;
        for (ReplaySubscription<T> rs : subscribers.get()) {
            drain(rs);
        }
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        done = true;
        // Swapping in TERMINATED hands the current subscribers to this final drain and makes later
        // addSubscriber calls return without adding.
        for (ReplaySubscription<T> rs : subscribers.getAndSet(TERMINATED)) {
            drain(rs);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        for (ReplaySubscription<T> rs : subscribers.getAndSet(TERMINATED)) {
            drain(rs);
        }
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {

        ReplaySubscription<T> rs = new ReplaySubscription<>(t, this);
        t.onSubscribe(rs);
        addSubscriber(rs);

        // Only the first subscriber wins the compareAndSet and subscribes upstream, then receives
        // values through the drains in onNext; later ones drain at once to replay what is already
        // stored.
        if (!connected.get() && connected.compareAndSet(false, true)) {
            source.subscribe(this);
        } else {
            drain(rs);
        }

    }

    public void addSubscriber(ReplaySubscription<T> rs) {
        for (;;) {
            ReplaySubscription<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return;
            }

            int n = a.length;
            @SuppressWarnings("unchecked")
            ReplaySubscription<T>[] b = new ReplaySubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = rs;

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    public void removeSubscriber(ReplaySubscription<T> rs) {
        for (;;) {
            ReplaySubscription<T>[] a = subscribers.get();
            int n = a.length;
            // An empty or TERMINATED array leaves nothing to remove. Example: removing y from [x,
            // y, z] finds j = 1, copies [x], then copies z to index 1.
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == rs) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            ReplaySubscription<T>[] b;

            if (n == 1) {
                b = EMPTY;
            } else {
                b = new ReplaySubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    public void drain(ReplaySubscription<T> rs) {
        // Only the call that raises the counter from 0 emits; a concurrent call just bumps it,
        // telling the running loop to go around again.
        if (rs.getAndIncrement() != 0) {
            return;
        }

        long e = rs.emitted;
        int offset = rs.index;
        Node<T> node = rs.node;
        Observer2<? super T> a = rs.child;
        int b = bufferSize;
        int c = 1;

        for (;;) {

            if (rs.cancelled) {
                rs.node = null;
                return;
            }

            // done is read before count: onComplete and onError set done after the last count++,
            // so done with count == e means nothing is left.
            boolean d = done;
            boolean empty = count == e;

            if (d && empty) {
                rs.node = null;
                Throwable ex = error;
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
                return;
            }

            if (!empty) {
                // The move to the next node happens only when the next value is read, because
                // node.next may not exist yet when a node fills up.
                if (offset == b) {
                    node = node.next;
                    offset = 0;
                }

                a.onNext(node.values[offset]);

                offset++;
                e++;
            } else {
                rs.emitted = e;
                rs.index = offset;
                rs.node = node;
                // The cursor is saved first, then the calls counted in c are subtracted; a
                // non-zero result means more drain requests arrived, so the loop continues.
                c = rs.addAndGet(-c);
                if (c == 0) {
                    break;
                }
            }
        }
    }

    public boolean hasSubscribers() {
        return subscribers.get().length != 0;
    }

    public long getCount() {
        return count;
    }

    public boolean isConnected() {
        return connected.get();
    }

    @SuppressWarnings("unchecked")
    public static final class ReplaySubscription<T> extends AtomicInteger implements Disposable {

        public static final long serialVersionUID = 6770240836423125754L;

        public final Observer2<? super T> child;

        public final ReplaySubject<T> parent;

        public int index;
        public Node<T> node;
        public long emitted;

        public volatile boolean cancelled;

        public ReplaySubscription(Observer2<? super T> child, ReplaySubject<T> parent) {
            this.child = child;
            this.parent = parent;
            this.node = parent.head;
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                parent.removeSubscriber(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }

    public static final class Node<T> {

        public final T[] values;

        public volatile Node<T> next;

        @SuppressWarnings("unchecked")
        public Node(int bufferSize) {
            values = (T[]) new Object[bufferSize];
        }
    }

}
