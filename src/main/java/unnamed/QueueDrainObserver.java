/*
 * Base for subscribers that either emit an item straight to the downstream subscriber or queue it
 * and hand the queue to DrainSupport.drain. The inherited wip counter serializes emission: the
 * caller that raises it from zero emits, and all others enqueue and return. The inherited
 * requested counter tracks downstream demand and drops by one per delivered item unless it is
 * unbounded. Subclasses override dispatch to perform the actual delivery.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import util.crypto.StringDecoder;

public abstract class QueueDrainObserver<T, U, V> extends QueueDrainObserverPad4 implements ItemSubscriber<T>, TaskStatus<U, V> {

    public final DownstreamSubscriber<? super V> actual;
    public final DrainQueue<U> queue;

    /**
     * Volatile so that writes from one thread are visible to the drain and emission paths on other
     * threads.
     */
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public QueueDrainObserver(DownstreamSubscriber<? super V> actual, DrainQueue<U> queue) {
        super(0);
        this.actual = actual;
        this.queue = queue;
    }

    @Override
    public final Throwable getFailure() {
        return error;
    }

    @Override
    public final int adjust(int i) {
        return wip.addAndGet(i);
    }

    /**
     * Each call increments wip; the result is true only for the caller that raised it from zero,
     * which then owns the drain.
     */
    @Override
    public final boolean isDone() {
        return wip.getAndIncrement() == 0;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isTerminated() {
        return done;
    }

    @Override
    public final long getNanos() {
        return requested.get();
    }

    /**
     * Subtracts the given count from requested and returns the remaining demand; both emit methods
     * pass 1 per delivered item.
     */
    @Override
    public final long elapsedSince(long requestedTime) {
        return requested.addAndGet(-requestedTime);
    }


    /**
     * The default delivers nothing and returns false, so no demand is consumed unless a subclass
     * overrides it.
     */
    @Override
    public boolean dispatch(DownstreamSubscriber<? super V> observer, U item) {
        return false;
    }

    // Claims the work-in-progress counter only when no other emission is running.
    public final boolean tryEnter() {
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }


    public final void emitOrQueue(U item, boolean block, DisposableResource cancel) {
        final DownstreamSubscriber<? super V> observer = actual;
        final DrainQueue<U> queue = this.queue;

        if (tryEnter()) {
            long req = requested.get();
            // Holding wip with zero demand means the item cannot be delivered, so the resource is
            // disposed and downstream receives a backpressure error.
            if (req == 0L) {
                cancel.dispose();
                observer.onError(new MissingBackpressureException(StringDecoder.decode("PVCx7c")));
                return;
            }

            if (dispatch(observer, item)) {
                // Long.MAX_VALUE stands for unbounded demand, which is never decremented.
                if (req != Long.MAX_VALUE) {
                    elapsedSince(1);
                }
            }

            // A nonzero result means another caller queued items meanwhile. For example, wip went
            // from 1 to 2, and releasing 1 leaves 1, so control falls through to the drain.
            if (wip.addAndGet(-1) == 0) {
                return;
            }
        } else {
            // The item is enqueued before wip is bumped, so an active owner that sees the nonzero
            // count also drains this item.
            queue.offer(item);
            if (!isDone()) {
                return;
            }
        }
        DrainSupport.drain(queue, observer, block, cancel, this);
    }

    // Emits directly only while the queue is empty, so already queued items keep their order.
    public final void emitWithQueue(U item, boolean block, DisposableResource cancel) {
        final DownstreamSubscriber<? super V> observer = actual;
        final DrainQueue<U> queue = this.queue;

        if (tryEnter()) {
            long req = requested.get();
            if (req == 0L) {
                // Unlike emitOrQueue, this path also sets done before reporting the error.
                done = true;
                cancel.dispose();
                observer.onError(new MissingBackpressureException(StringDecoder.decode("PVCx7t")));
                return;
            }
            if (queue.isEmpty()) {
                if (dispatch(observer, item)) {
                    if (req != Long.MAX_VALUE) {
                        elapsedSince(1);
                    }
                }

                if (wip.addAndGet(-1) == 0) {
                    return;
                }
            } else {
                // Queued behind earlier items while wip is still held, so the drain below delivers
                // everything in order.
                queue.offer(item);
            }
        } else {
            queue.offer(item);
            if (!isDone()) {
                return;
            }
        }
        DrainSupport.drain(queue, observer, block, cancel, this);
    }

    public final void requestAmount(long count) {
        // Only counts accepted by RequestValidator are added to requested through RequestCounter.
        if (RequestValidator.validate(count)) {
            RequestCounter.add(requested, count);
        }
    }

}
