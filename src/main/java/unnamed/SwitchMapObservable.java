/*
 * Maps each upstream item to an inner source and relays only the items of the most recent one,
 * disposing the previous inner whenever a new item arrives. MainObserver subscribes to the
 * upstream and keeps the current InnerObserver in an AtomicReference. It stamps each inner with a
 * rising index so that signals from replaced inners are dropped. Inners queue their items and call
 * drain, which uses MainObserver's own AtomicInteger so only one thread emits downstream at a
 * time. Without delayErrors the first accepted error is sent at once; with it, errors wait until
 * the upstream has terminated and no inner is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapObservable<T, R> extends UpstreamOperator<T, R> {
    public final MapperFunction<? super T, ? extends Observable2<? extends R>> mapper;
    public final boolean delayErrors;
    /**
     * Despite its name, this is given to each InnerObserver as its prefetch, which sizes the queue
     * created when the inner source does not fuse.
     */
    public final int maxConcurrency;

    public SwitchMapObservable(Observable2<T> source, MapperFunction<? super T, ? extends Observable2<? extends R>> mapper, int maxConcurrency, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer2<? super R> t) {
        // When ScalarSourceHelper.trySubscribe returns true, it has dealt with the subscriber
        // itself and no MainObserver is created.
        if (ScalarSourceHelper.trySubscribe(upstream, t, mapper)) {
            return;
        }
        upstream.subscribe(new MainObserver<T, R>(t, mapper, maxConcurrency, delayErrors));
    }

    /**
     * Its own AtomicInteger value counts pending drain requests; the caller that raises it from
     * zero does the emitting, and the others only add to it.
     */
    public static final class MainObserver<T, R> extends AtomicInteger implements Observer2<T>, Disposable {

        public static final long serialVersionUID = -3491074160481096299L;
        /**
         * Sentinel stored in observers by disposeInners. It is disposed up front, disposeInners
         * never disposes it again, and onNext stops installing new inners once it sees it.
         */
        public static final InnerObserver<Object, Object> CANCELLED = new InnerObserver<>(null, -1, 1);

        static {
            DisposableHelper.dispose(CANCELLED);
        }

        public final Observer2<? super R> downstream;
        public final MapperFunction<? super T, ? extends Observable2<? extends R>> mapper;
        public final boolean delayErrors;
        public final ErrorHolder errors;
        public final AtomicReference<InnerObserver<T, R>> observers;
        public final int maxConcurrency;

        public volatile boolean cancelled;
        /**
         * Generation counter raised by onNext before each new inner is made. An inner whose index
         * differs from it is stale: its items and completion are ignored, and its errors go to
         * GlobalErrorHandler.
         */
        public volatile long index;

        public Disposable upstream;

        public volatile boolean done;

        public MainObserver(Observer2<? super R> actual, MapperFunction<? super T, ? extends Observable2<? extends R>> mapper, int maxConcurrency, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
            this.delayErrors = delayErrors;
            this.errors = new ErrorHolder(0);
            this.observers = new AtomicReference<>();
        }

        /**
         * Runs only once; later calls see cancelled and return.
         */
        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();

                disposeInners();
            }
        }

        /**
         * getAndSet makes exactly one caller receive the live inner and dispose it; a null slot,
         * or an earlier swap to CANCELLED, leaves nothing to dispose.
         */
        public void disposeInners() {
            InnerObserver<T, R> current = observers.get();
            if (current != CANCELLED) {
                current = observers.getAndSet((InnerObserver<T, R>) CANCELLED);
                if (current != CANCELLED && current != null) {
                    DisposableHelper.dispose(current);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onNext(T t) {
            InnerObserver<T, R> inner;
            // Raising index first makes the current inner stale at once, so anything it delivers
            // from here on is dropped by InnerObserver.onNext.
            long c = index + 1;
            index = c;

            inner = observers.get();
            if (inner != null) {
                DisposableHelper.dispose(inner);
            }

            Observable2<? extends R> p;

            try {
                Object source = mapper.apply(t);
                ObjectChecks.requireNonNull(source, "The ObservableSource returned is null");
                p = (Observable2<? extends R>) source;
            } catch (Throwable e) {
                ErrorHandler.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            inner = new InnerObserver<T, R>(this, c, maxConcurrency);
            // The loop retries if another thread changed the slot. Once the slot holds CANCELLED,
            // disposeInners has run, so it gives up without subscribing.
            for (; ; ) {
                InnerObserver<T, R> a = observers.get();
                if (a == CANCELLED) {
                    break;
                }
                if (observers.compareAndSet(a, inner)) {
                    // The new inner subscribes only after it is installed, so its first signals
                    // pass the index check and reach the queue that drain reads.
                    p.subscribe(inner);
                    break;
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second subscription; the downstream receives this observer as its
            // Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error is accepted only once and only before termination; any other error goes to
            // GlobalErrorHandler. Without delayErrors the inner is disposed at once so no more
            // items are queued.
            if (!done && ExceptionUtil.addThrowable(errors, t)) {
                if (!delayErrors) {
                    disposeInners();
                }
                done = true;
                drain();
            } else {
                GlobalErrorHandler.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Completion only sets done; drain completes the downstream once no inner is active,
            // or with delayErrors reports a stored error instead.
            if (!done) {
                done = true;
                drain();
            }
        }

        /**
         * Serialized emission loop. missed is the number of requests this pass has covered, and
         * the loop exits only when subtracting it brings the counter to zero, so any drain called
         * during emission causes another pass.
         */
        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            final Observer2<? super R> a = downstream;
            final AtomicReference<InnerObserver<T, R>> s = observers;
            final boolean delayErrors = this.delayErrors;

            int missed = 1;
            while (!cancelled) {
                // Terminal check. Example: with delayErrors false and an error stored, onError is
                // sent even while the current inner still has queued items; with delayErrors true,
                // it waits until the slot is null.
                if (done) {
                    boolean empty = s.get() == null;
                    if (delayErrors) {
                        if (empty) {
                            Throwable err = errors.get();
                            if (err != null) {
                                a.onError(err);
                            } else {
                                a.onComplete();
                            }
                            return;
                        }
                    } else if (errors.get() != null) {
                        a.onError(ExceptionUtil.terminate(errors));
                        return;
                    } else if (empty) {
                        a.onComplete();
                        return;
                    }
                }

                InnerObserver<T, R> inner = s.get();
                SimpleQueue<R> q = inner != null ? inner.queue : null;
                if (q != null) {
                    // A finished inner with an empty queue is cleared from the slot so the
                    // terminal check can see that no inner is active; compareAndSet leaves alone
                    // any newer inner installed in the meantime.
                    if (inner.done) {
                        boolean empty = q.isEmpty();
                        if (delayErrors) {
                            if (empty) {
                                s.compareAndSet(inner, null);
                                continue;
                            }
                        } else {
                            if (errors.get() != null) {
                                a.onError(ExceptionUtil.terminate(errors));
                                return;
                            }
                            if (empty) {
                                s.compareAndSet(inner, null);
                                continue;
                            }
                        }
                    }

                    boolean again = false;
                    for (; ; ) {
                        if (cancelled) {
                            return;
                        }

                        // The inner was replaced, so polling of its stale queue stops and the
                        // outer loop restarts with the new one.
                        if (inner != s.get()) {
                            again = true;
                            break;
                        }

                        if (!delayErrors) {
                            if (errors.get() != null) {
                                a.onError(ExceptionUtil.terminate(errors));
                                return;
                            }
                        }

                        // done is read before poll: if it was already true and poll then returns
                        // null, no further items can arrive, so the inner can be removed.
                        boolean d = inner.done;
                        R v;
                        try {
                            v = q.poll();
                        } catch (Throwable e) {
                            ErrorHandler.throwIfFatal(e);
                            ExceptionUtil.addThrowable(errors, e);
                            s.compareAndSet(inner, null);
                            if (!delayErrors) {
                                disposeInners();
                                upstream.dispose();
                                done = true;
                            } else {
                                DisposableHelper.dispose(inner);
                            }
                            again = true;
                            break;
                        }

                        boolean empty = v == null;

                        if (d && empty) {
                            s.compareAndSet(inner, null);
                            again = true;
                            break;
                        }

                        if (empty) {
                            break;
                        }

                        a.onNext(v);
                    }

                    if (again) {
                        continue;
                    }
                }

                // Subtracts the requests this pass covered; a nonzero result means drain was
                // called again during the pass, so the loop runs once more.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Only the current inner's error is recorded. Without delayErrors the upstream is disposed
         * and the main marked done, so drain reports the error. Marking the inner done lets drain
         * remove it once its queue is empty.
         */
        public void innerError(InnerObserver<T, R> inner, Throwable t) {
            if (inner.index == index && ExceptionUtil.addThrowable(errors, t)) {
                if (!delayErrors) {
                    upstream.dispose();
                    done = true;
                }
                inner.done = true;
                drain();
            } else {
                GlobalErrorHandler.onError(t);
            }
        }
    }

    /**
     * Its AtomicReference value holds the inner source's Disposable, set once in onSubscribe and
     * disposed through DisposableHelper.
     */
    public static final class InnerObserver<T, R> extends AtomicReference<Disposable> implements Observer2<R> {
        public static final long serialVersionUID = 3837284832786408377L;

        public final MainObserver<T, R> parent;
        public final long index;
        public final int prefetch;
        public volatile SimpleQueue<R> queue;
        public volatile boolean done;

        public InnerObserver(MainObserver<T, R> parent, long index, int prefetch) {
            this.parent = parent;
            this.index = index;
            this.prefetch = prefetch;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce ignores a second Disposable. When the source fuses, its own queue is used.
            // In mode 1 all items are already available, so the inner is done at once and drained.
            // In mode 2 items arrive later and each onNext triggers a drain.
            if (DisposableHelper.setOnce(this, d)) {
                if (d instanceof TypedSource) {
                    FusionQueue q = (TypedSource) d;
                    int m = q.requestFusion(7);
                    if (m == 1) {
                        queue = q;
                        done = true;
                        parent.drain();
                        return;
                    } else if (m == 2) {
                        queue = q;
                        return;
                    }
                }
                // Without fusion, items are buffered in a new queue sized by prefetch.
                queue = new LinkedArrayQueue<R>(prefetch);
            }
        }

        @Override
        public void onNext(R t) {
            // Items from an inner source that is no longer the latest one are dropped.
            if (index == parent.index) {
                // A null item is not queued but still triggers drain, which lets a source whose
                // queue is already used directly report that data is ready.
                if (t != null) {
                    queue.offer(t);
                }
                parent.drain();
            }
        }

        @Override
        public void onError(Throwable t) {
            parent.innerError(this, t);
        }

        @Override
        public void onComplete() {
            // Completion from a stale inner is ignored, so it cannot end the stream.
            if (index == parent.index) {
                done = true;
                parent.drain();
            }
        }

        /**
         * Disposing the held Disposable stops the inner source.
         */
        public void cancel() {
            DisposableHelper.dispose(this);
        }
    }
}
