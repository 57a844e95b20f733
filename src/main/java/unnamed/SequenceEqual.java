/*
 * Emits a single Boolean telling whether two sequences hold pairwise-equal items, as judged by the
 * comparer, and end at the same length. Each source feeds an EqualObserver that buffers items in
 * its own queue and flags completion or error. Both then call the coordinator's drain, which pairs
 * the queue heads, compares them and ends with true, false or an error. The coordinator's
 * AtomicInteger value serializes drain, so only one thread runs the comparison loop at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceEqual<T> extends UpstreamObservable<Boolean> {

    public final Observable2<? extends T> first;

    public final Observable2<? extends T> second;

    public final BiPredicate<? super T, ? super T> comparer;

    public final int prefetch;

    public SequenceEqual(Observable2<? extends T> first, Observable2<? extends T> second, BiPredicate<? super T, ? super T> comparer, int prefetch) {
        this.first = first;
        this.second = second;
        this.comparer = comparer;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer2<? super Boolean> observer) {

        // Downstream receives the coordinator before either source is subscribed, so it can
        // dispose before any item arrives.
        EqualCoordinator<T> ec = new EqualCoordinator<T>(observer, prefetch, first, second, comparer);
        observer.onSubscribe(ec);
        ec.subscribe();
    }

    public static final class EqualCoordinator<T> extends AtomicInteger implements Disposable {

        public static final long serialVersionUID = -6178010334400373240L;

        public final Observer2<? super Boolean> downstream;

        public final BiPredicate<? super T, ? super T> comparer;

        public final ArrayCompositeDisposable resources;

        public final EqualObserver<T>[] observers;

        public final Observable2<? extends T> firstSource;

        public final Observable2<? extends T> secondSource;

        /**
         * v1 and v2 keep a polled head while the other side has nothing yet, so it is compared
         * once its partner arrives instead of being lost.
         */
        public T v1;

        public T v2;

        public volatile boolean cancelled;

        public EqualCoordinator(Observer2<? super Boolean> observer, int prefetch,
                                  Observable2<? extends T> firstSource, Observable2<? extends T> secondSource,
                                  BiPredicate<? super T, ? super T> comparer) {
            this.downstream = observer;
            this.firstSource = firstSource;
            this.secondSource = secondSource;
            this.comparer = comparer;
            this.observers = new EqualObserver[]{new EqualObserver<T>(this, 0, prefetch), new EqualObserver<T>(this, 1, prefetch)};
            // Two slots, one per source, filled by EqualObserver.index.
            this.resources = new ArrayCompositeDisposable(2, 0);
        }

        public boolean setSubscription(Disposable d, int index) {
            return resources.setResource(index, d);
        }

        public void subscribe() {
            EqualObserver<T>[] os = observers;
            firstSource.subscribe(os[0]);
            secondSource.subscribe(os[1]);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                resources.dispose();

                // A count of zero means no drain is running, so the queues are cleared here;
                // otherwise the running drain sees cancelled and clears them itself.
                if (getAndIncrement() == 0) {
                    EqualObserver<T>[] os = observers;
                    os[0].queue.clear();
                    os[1].queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        /**
         * Sets cancelled and empties both queues before a terminal signal is sent.
         */
        public void cancel(ArrayQueue<T> q1, ArrayQueue<T> q2) {
            cancelled = true;
            q1.clear();
            q2.clear();
        }

        public void drain() {
            // Work-in-progress counter: a call that finds it non-zero only bumps it and leaves,
            // and the running loop picks up the extra work through missed.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            EqualObserver<T>[] os = observers;
            final EqualObserver<T> s1 = os[0];
            final ArrayQueue<T> q1 = s1.queue;
            final EqualObserver<T> s2 = os[1];
            final ArrayQueue<T> q2 = s2.queue;

            for (; ; ) {

                for (; ; ) {

                    if (cancelled) {
                        q1.clear();
                        q2.clear();
                        return;
                    }

                    // done is read before polling. Because the observer writes done after its last
                    // offer, seeing done and then an empty queue means that source truly has no
                    // more items.
                    boolean d1 = s1.done;

                    if (d1) {
                        Throwable e = s1.error;
                        if (e != null) {
                            cancel(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    boolean d2 = s2.done;
                    if (d2) {
                        Throwable e = s2.error;
                        if (e != null) {
                            cancel(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    if (v1 == null) {
                        v1 = q1.poll();
                    }
                    boolean e1 = v1 == null;

                    if (v2 == null) {
                        v2 = q2.poll();
                    }
                    boolean e2 = v2 == null;

                    // Both sources ended with no pending items, so every pair matched and the
                    // lengths agree.
                    if (d1 && d2 && e1 && e2) {
                        downstream.onNext(true);
                        downstream.onComplete();
                        return;
                    }
                    // Both ended but one still has an item, so the lengths differ. For example,
                    // [1, 2] against [1, 2, 3] leaves v2 = 3 with v1 empty, giving false.
                    if ((d1 && d2) && (e1 != e2)) {
                        cancel(q1, q2);

                        downstream.onNext(false);
                        downstream.onComplete();
                        return;
                    }

                    if (!e1 && !e2) {
                        boolean c;

                        try {
                            c = comparer.test(v1, v2);
                        } catch (Throwable ex) {
                            ErrorHandler.throwIfFatal(ex);
                            cancel(q1, q2);

                            downstream.onError(ex);
                            return;
                        }

                        if (!c) {
                            cancel(q1, q2);

                            downstream.onNext(false);
                            downstream.onComplete();
                            return;
                        }

                        v1 = null;
                        v2 = null;
                    } else {
                        // At least one side has no head yet, so wait for more signals.
                        break;
                    }
                }

                // Subtract the passes handled; a non-zero result means signals came in meanwhile,
                // so loop again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

    public static final class EqualObserver<T> implements Observer2<T> {

        public final EqualCoordinator<T> parent;

        public final int index;

        public final ArrayQueue<T> queue;

        public volatile boolean done;

        public Throwable error;

        public EqualObserver(EqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new ArrayQueue<T>(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable d) {
            parent.setSubscription(d, index);
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            // error is stored before the volatile done write, so drain sees it whenever it sees
            // done.
            error = t;
            done = true;
            parent.drain();
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }
    }
}
