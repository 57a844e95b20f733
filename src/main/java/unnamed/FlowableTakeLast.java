/*
 * TakeLastSubscriber sits between the source and the downstream. It requests everything from
 * upstream, keeps recent values in a bounded ArrayDeque, and on completion hands them out through
 * drain within the downstream's requests. The subscriber is itself the Subscription given
 * downstream. done, cancelled, requested and wip are shared between the upstream signals and
 * callers of request.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Buffers the last {@code limit} upstream values and emits them once the
 * upstream completes, honouring downstream requests.
 * @param <T> the value type
 */
public final class FlowableTakeLast<T> extends SourceOperator<T, T> {
    public final int limit;

    /**
     * @param source the source object
     */
    public FlowableTakeLast(final StreamSource<T> source, final int limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> subscriber) {
        // Each subscription gets its own subscriber and therefore its own buffer.
        source.subscribe(new TakeLastSubscriber<T>(subscriber, limit));
    }

    /**
     * Extends ArrayDeque so the buffer is the object itself; serialVersionUID exists because
     * ArrayDeque is Serializable.
     */
    public static final class TakeLastSubscriber<T>
            extends ArrayDeque<T>
            implements FlowSubscriber<T>, Subscription {

        public static final long serialVersionUID = 7240042530241604978L;

        public final StreamSubscriber<? super T> downstream;

        public final int count;

        public Subscription upstream;

        public volatile boolean done;

        public volatile boolean cancelled;

        public final AtomicLong requested;

        public final AtomicInteger wip;

        public TakeLastSubscriber(StreamSubscriber<? super T> downstream, int count) {
            this.requested = new AtomicLong();
            this.wip = new AtomicInteger();
            this.downstream = downstream;
            this.count = count;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Downstream gets this as its Subscription before the unbounded upstream request,
            // since every value must be seen to know which ones are last.
            if (SubscriptionHelper.validateSubscription(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // When the buffer is full, the oldest value is dropped before appending. With count 3
            // and values 1 to 5, the deque ends as 3, 4, 5.
            if (count == size()) {
                poll();
            }
            offer(t);
        }

        @Override
        public void onError(Throwable t) {
            // Errors pass straight through, and buffered values are never emitted.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validateRequest(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.cancel();
        }

        public void drain() {
            // wip serialises draining: only the caller that raises it from 0 runs the loop, and a
            // concurrent call just bumps it so the loop runs once more.
            if (wip.getAndIncrement() != 0) {
                return;
            }
            final StreamSubscriber<? super T> actual = downstream;
            long r = requested.get();
            do {
                if (cancelled) {
                    return;
                }
                if (done) {
                    // Emits at most r values, and calls onComplete once the deque is empty. A
                    // request of Long.MAX_VALUE is never decremented; otherwise the emitted count
                    // is subtracted and r is refreshed.
                    long e = 0L;
                    while (e != r) {
                        if (cancelled) {
                            return;
                        }
                        T v = poll();
                        if (v == null) {
                            actual.onComplete();
                            return;
                        }
                        actual.onNext(v);
                        e++;
                    }
                    if (e != 0L && r != Long.MAX_VALUE) {
                        r = requested.addAndGet(-e);
                    }
                }
            } while (wip.decrementAndGet() != 0);
        }

    }
}
