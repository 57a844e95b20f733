/*
 * Relays a source to an observer under backpressure while keeping only the newest undelivered
 * item. The subscriber requests Long.MAX_VALUE upstream and stores each arriving item in a single
 * AtomicReference slot, overwriting any item not yet sent. drain emits from that slot only while
 * the demand in requested allows. The AtomicInteger the subscriber extends counts drain calls so
 * that one thread emits at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestBackpressureOperator<T> extends Observable<T, T> {

    public LatestBackpressureOperator(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LatestBackpressureSubscriber<>(observer));
    }

    /**
     * The int argument is ignored.
     */
    public LatestBackpressureOperator(ObservableSource source, int i) {
        super(source);
    }

    public static final class LatestBackpressureSubscriber<T> extends AtomicInteger implements ConditionalSubscriber<T>, Subscription {

        public static final long SERIAL_ID = 163080509307634843L;

        public final Observer<? super T> downstream;

        public final AtomicLong requested;

        public final AtomicReference<T> queue;

        public Subscription upstream;

        public volatile boolean cancelled;

        public volatile boolean done;

        public Throwable error;

        public LatestBackpressureSubscriber(Observer<? super T> observer) {
            this.downstream = observer;
            this.requested = new AtomicLong();
            this.queue = new AtomicReference<>();
        }

        /**
         * Decides whether drain must stop: after cancel it clears the slot, after an error it
         * clears the slot and signals the error even if an item is pending, and after completion
         * it calls onComplete only once the slot is empty.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer<?> observer, AtomicReference<T> q) {
            if (cancelled) {
                q.lazySet(null);
                return true;
            } else if (d) {
                Throwable e = error;
                if (e != null) {
                    q.lazySet(null);
                    observer.onError(e);
                    return true;
                } else if (empty) {
                    observer.onComplete();
                    return true;
                }

            }

            return false;
        }

        public void drain() {
            // Only the call that moves the counter up from zero emits; other calls just bump it,
            // and the loop repeats until every bump recorded meanwhile has been subtracted.
            if (getAndIncrement() == 0) {
                int missed = 1;
                Observer<? super T> observer = downstream;
                AtomicLong r = requested;
                AtomicReference<T> q = queue;

                for (; ; ) {
                    long e = 0;

                    // Example: two items arrive with no demand, so the first is overwritten;
                    // request(2) then emits the second, e becomes 1, the slot is empty, and
                    // produced lowers requested from 2 to 1.
                    while (e != r.get()) {
                        boolean d = done;

                        // getAndSet takes the item and empties the slot in one step, so an item is
                        // emitted at most once.
                        T v = q.getAndSet(null);
                        boolean empty = v == null;

                        if (checkTerminated(d, empty, observer, q)) {
                            return;
                        }

                        if (empty) {
                            break;
                        }

                        observer.onNext(v);

                        e++;
                    }

                    // With demand used up, a terminal signal can still be delivered without
                    // another request.
                    if (e == r.get()) {
                        boolean d = done;
                        boolean empty = q.get() == null;

                        if (checkTerminated(d, empty, observer, q)) {
                            return;
                        }
                    }

                    if (e != 0L) {
                        BackpressureHelper.produced(r, e);
                    }

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(upstream, subscription)) {
                upstream = subscription;
                downstream.onSubscribe(this);
                // Unbounded upstream demand works here because extra items only replace the slot's
                // contents instead of piling up.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            queue.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;

                upstream.cancel();

                // The slot is cleared here only if no drain is running; a running drain sees
                // cancelled in checkTerminated and clears it itself.
                if (getAndIncrement() == 0) {
                    queue.lazySet(null);
                }
            }
        }
    }
}
