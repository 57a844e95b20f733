/*
 * Subject that serves exactly one observer: items are queued until that observer subscribes, then
 * replayed and followed by live items. All delivery goes through drain(), and the counter inside
 * fusedDisposable serializes it so only one thread emits at a time. The optional onTerminate
 * runnable runs once, on the first of onError, onComplete or dispose. delayError decides whether a
 * stored error waits behind queued items or jumps ahead of them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import crypto.strings.StringDecoder;

public final class UnicastSubject<T> extends Subject<T> {

    public final SpscQueue<T> queue;

    public final AtomicReference<Observer2<? super T>> downstream;

    public final AtomicReference<Runnable> onTerminate;

    public final boolean delayError;

    public volatile boolean cancelled;

    public volatile boolean done;
    /**
     * Written before done is set, so a reader that sees done as true through the volatile field
     * also sees the error.
     */
    public Throwable error;

    public final AtomicBoolean once;

    public final QueueFuseBase<T> fusedDisposable;

    public boolean outputFused;

    @CheckReturnValue
    @NonNullReturn
    public static <T> UnicastSubject<T> create() {
        // Uses the default queue size with delayError true, so queued items are delivered before
        // an error.
        return new UnicastSubject<>(UpstreamObservable.bufferSize(), true);
    }


    @CheckReturnValue
    @NonNullReturn
    public static <T> UnicastSubject<T> createWithCapacity(int capacityHint) {
        return new UnicastSubject<>(capacityHint, true);
    }


    @CheckReturnValue
    @NonNullReturn
    public static <T> UnicastSubject<T> createWithCapacityAndOnTerminate(
            int capacityHint, Runnable onTerminate) {
        return new UnicastSubject<>(capacityHint, onTerminate, true);
    }


    @CheckReturnValue
    @NonNullReturn
    public static <T> UnicastSubject<T> createWithOptions(
            int capacityHint, Runnable onTerminate, boolean delayError) {
        return new UnicastSubject<>(capacityHint, onTerminate, delayError);
    }

    @CheckReturnValue
    @NonNullReturn
    public static <T> UnicastSubject<T> createDelayError(boolean delayError) {
        return new UnicastSubject<>(UpstreamObservable.bufferSize(), delayError);
    }

    public UnicastSubject(int capacityHint, boolean delayError) {
        super(0);
        Preconditions.checkPositive(capacityHint, StringDecoder.decode("PVC1by"));
        this.queue = new SpscQueue<T>(capacityHint);
        // Starts empty, so callOnTerminate does nothing for subjects made through this
        // constructor.
        this.onTerminate = new AtomicReference<Runnable>();
        this.delayError = delayError;
        this.downstream = new AtomicReference<Observer2<? super T>>();
        this.once = new AtomicBoolean();
        this.fusedDisposable = new QueueFuseDisposable();
    }

    public UnicastSubject(int capacityHint, Runnable onTerminate) {
        this(capacityHint, onTerminate, true);
    }

    public UnicastSubject(int capacityHint, Runnable onTerminate, boolean delayError) {
        super(0);
        Preconditions.checkPositive(capacityHint, StringDecoder.decode("PVC1bl"));
        this.queue = new SpscQueue<T>(capacityHint);
        Preconditions.checkNotNull(onTerminate, StringDecoder.decode("PVC1bG"));
        this.onTerminate = new AtomicReference<Runnable>(onTerminate);
        this.delayError = delayError;
        this.downstream = new AtomicReference<Observer2<? super T>>();
        this.once = new AtomicBoolean();
        this.fusedDisposable = new QueueFuseDisposable();
    }

    public void callOnTerminate() {
        Runnable r = onTerminate.get();
        // The compareAndSet lets only one caller swap the runnable out, so it runs once even if
        // termination and dispose race.
        if (r != null && onTerminate.compareAndSet(r, null)) {
            r.run();
        }
    }


    public void drain() {
        // Work-in-progress guard: only the call that raises the counter from 0 drains, and
        // concurrent calls just bump it so the running drain loops again.
        if (fusedDisposable.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;
        Observer2<? super T> observer = downstream.get();
        for (; ; ) {

            if (observer != null) {


                if (outputFused) {
                    drainFused(observer);
                } else {
                    drainNormal(observer);
                }
                return;
            }

            // With no observer yet, the handled requests are subtracted; a nonzero result means
            // more calls arrived (for example, counter 3 minus 1 leaves 2), so the observer is
            // read again.
            missed = fusedDisposable.addAndGet(-missed);
            if (missed == 0) {
                break;
            }

            observer = downstream.get();
        }
    }

    /**
     * In fused mode the observer polls the queue itself, so each onNext(null) only tells it that
     * data may be ready.
     */
    public void drainFused(Observer2<? super T> observer) {
        SpscQueue<T> q = queue;

        boolean failFast = !delayError;

        int missed = 1;

        for (; ; ) {

            if (cancelled) {
                downstream.lazySet(null);
                return;
            }

            boolean d = done;

            // Without delayError, a stored error is sent at once and queued items are dropped.
            if (failFast && d) {
                if (checkTerminated(q, observer)) {
                    return;
                }
            }

            observer.onNext(null);

            // After the final wake-up signal, the observer gets onError or onComplete.
            if (d) {
                drainComplete(observer);
                return;
            }

            missed = fusedDisposable.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    public void drainNormal(Observer2<? super T> observer) {
        int missed = 1;
        boolean canBeError = true;

        SpscQueue<T> q = queue;
        boolean failFast = !delayError;

        for (; ; ) {

            if (cancelled) {
                downstream.lazySet(null);
                q.clear();
                return;
            }

            boolean d = done;
            T o = queue.poll();
            boolean empty = o == null;

            if (d) {
                if (failFast) {
                    if (canBeError) {
                        canBeError = false;
                        if (checkTerminated(q, observer)) {
                            return;
                        }
                    }
                }
                // With delayError, or when there is no error, completion waits until the queue is
                // empty.
                if (empty) {
                    drainComplete(observer);
                    return;
                }
            }

            if (empty) {
                // When the queue is empty, the handled requests are released, and the loop exits
                // only if no new ones arrived.
                missed = fusedDisposable.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                observer.onNext(o);
            }
        }
    }

    public void drainComplete(Observer2<? super T> observer) {
        downstream.lazySet(null);
        Throwable ex = error;
        if (ex != null) {
            observer.onError(ex);
        } else {
            observer.onComplete();
        }
    }


    /**
     * Returns true after clearing the queue and delivering the stored error; returns false when
     * there is none and leaves the queue untouched.
     */
    public boolean checkTerminated(ObjectQueue<T> q, Observer2<? super T> observer) {
        Throwable ex = error;
        if (ex != null) {
            downstream.lazySet(null);
            q.clear();
            observer.onError(ex);
            return true;
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A subject that has already terminated or been disposed has no use for an upstream, so it
        // is disposed at once; otherwise the Disposable is not kept.
        if (done || cancelled) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        Preconditions.checkNotNull(t, StringDecoder.decode("PVC1bp"));
        if (done || cancelled) {
            return;
        }

        // Items offered before any observer exists stay queued until a later drain delivers them.
        queue.offer(t);
        drain();
    }

    @Override
    public void onError(Throwable t) {
        Preconditions.checkNotNull(t, StringDecoder.decode("PVC1bN"));
        if (done || cancelled) {
            // Errors that arrive after termination go to the global handler instead of being
            // dropped.
            RxPlugins.onUndeliverableError(t);
            return;
        }
        error = t;
        done = true;

        callOnTerminate();

        drain();
    }

    @Override
    public void onComplete() {
        if (done || cancelled) {
            return;
        }

        done = true;

        callOnTerminate();

        drain();
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        // The plain get avoids a compareAndSet on repeat subscribes, and only the first caller
        // wins the swap.
        if (!once.get() && once.compareAndSet(false, true)) {

            // onSubscribe comes first so the observer can request fusion before any drain; if the
            // observer disposes there, downstream is cleared and nothing is drained.
            observer.onSubscribe(fusedDisposable);
            downstream.lazySet(observer);
            if (cancelled) {
                downstream.lazySet(null);
            } else {
                drain();
            }
        } else {
            // Every later observer gets an IllegalStateException instead of items.
            ErrorHelper.sendError(new IllegalStateException(StringDecoder.decode("PVC1b0")), observer);
        }
    }

    @Override
    public boolean hasObservers() {
        return downstream.get() != null;
    }

    /**
     * Until termination these report nothing: after onError(e), getThrowable gives e and
     * hasThrowable is true; after onComplete, hasComplete is true.
     */
    @Override
    @NullableMarker
    public Throwable getThrowable() {
        return done ? error : null;
    }

    @Override
    public boolean hasThrowable() {
        return done && error != null;
    }

    @Override
    public boolean hasComplete() {
        return done && error == null;
    }

    /**
     * Gives the observer both the disposal hook and queue access for fusion, and its counter also
     * serves as the drain guard.
     */
    public final class QueueFuseDisposable extends QueueFuseBase<T> {
        public static final long serialVersionUID = 7926949470189395511L;

        public QueueFuseDisposable() {
            super(0);
        }

        // Only asynchronous fusion (mode bit 2) is supported.
        @Override
        public int requestFusion(int mode) {
            // For example, mode 3 contains bit 2, so it returns 2 and switches drain to the fused
            // path, while mode 1 gets 0.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @NullableMarker
        @Override
        public T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public void dispose() {
            // The cancelled check makes repeat dispose calls do nothing.
            if (!cancelled) {
                cancelled = true;

                callOnTerminate();
                downstream.lazySet(null);


                // dispose clears the queue itself only when no drain is running, and in fused mode
                // the queue is not cleared here.
                if (fusedDisposable.getAndIncrement() == 0) {
                    downstream.lazySet(null);
                    if (!outputFused) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
