/*
 * Maps each upstream item to an inner maybe-style source and emits each inner success downstream
 * in order, running at most one inner at a time. Upstream items wait in a bounded queue while an
 * inner is active. drain, serialized through the observer's AtomicInteger count, moves through the
 * idle, active and success states: it subscribes the next inner when idle and forwards the stored
 * value on success. Errors collect in an AtomicThrowable and are reported according to ErrorMode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapMaybe<T, R> extends UpstreamObservable<R> {

    public final UpstreamObservable<T> source;

    public final Function<? super T, ? extends SourceObservable<? extends R>> mapper;

    public final ErrorMode errorMode;

    public final int prefetch;

    public SwitchMapMaybe(UpstreamObservable<T> source, Function<? super T, ? extends SourceObservable<? extends R>> mapper, ErrorMode errorMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer2<? super R> observer) {
        // When ScalarHelper.subscribeScalar reports that it handled the subscription itself, no
        // observer is created here.
        if (!ScalarHelper.subscribeScalar(source, mapper, observer)) {
            source.subscribe(new SwitchMapMaybeObserver<T, R>(observer, mapper, prefetch, errorMode));
        }
    }

    public static final class SwitchMapMaybeObserver<T, R> extends AtomicInteger implements Observer2<T>,
            Disposable {

        public static final long serialVersionUID = -9140123220065488293L;

        public final Observer2<? super R> downstream;

        public final Function<? super T, ? extends SourceObservable<? extends R>> mapper;

        public final ErrorMode errorMode;

        public final AtomicThrowable errors;

        public final InnerObserver<R> inner;

        public final SimpleQueue<T> queue;

        public Disposable upstream;

        public R item;

        public volatile boolean cancelled;

        public volatile boolean done;

        /**
         * Idle means ready to map the next queued item, active means an inner is running, and
         * success means item holds a value to emit.
         */
        public volatile int state;

        public static final int STATE_IDLE = 0;

        public static final int STATE_ACTIVE = 1;

        public static final int STATE_SUCCESS = 2;

        public SwitchMapMaybeObserver(Observer2<? super R> downstream, Function<? super T, ? extends SourceObservable<? extends R>> mapper, int prefetch, ErrorMode errorMode) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.errorMode = errorMode;
            this.errors = new AtomicThrowable(0);
            this.inner = new InnerObserver<R>(this);
            this.queue = new ArrayQueue<T>(prefetch);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // addThrowable fails once errors has been terminated, and such late errors go to
            // Plugins.onError instead of downstream.
            if (ExceptionsKt.addThrowable(errors, t)) {
                if (errorMode == ErrorMode.IMMEDIATE) {
                    // IMMEDIATE stops the running inner so its result cannot arrive after the
                    // error.
                    DisposableHelper.dispose(inner);
                }
                done = true;
                drain();
            } else {
                Plugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            DisposableHelper.dispose(inner);
            // Buffered state is cleared here only when no drain is running; an active drain clears
            // it when it sees cancelled.
            if (getAndIncrement() == 0) {
                queue.clear();
                item = null;
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void innerSuccess(R value) {
            // item is set before state, so drain, which reads state first, finds the value
            // whenever it sees success.
            item = value;
            state = STATE_SUCCESS;
            drain();
        }

        public void innerError(Throwable e) {
            if (ExceptionsKt.addThrowable(errors, e)) {
                // Any mode other than NONE also stops upstream. Under NONE, upstream keeps feeding
                // items and the error is reported only once upstream is done and the queue is
                // empty.
                if (errorMode != ErrorMode.NONE) {
                    upstream.dispose();
                }
                state = STATE_IDLE;
                drain();
            } else {
                Plugins.onError(e);
            }
        }

        public void innerComplete() {
            state = STATE_IDLE;
            drain();
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            Observer2<? super R> actual = downstream;
            ErrorMode mode = errorMode;
            SimpleQueue<T> q = queue;
            AtomicReference<Throwable> error = errors;

            int missed = 1;

            for (; ; ) {

                for (; ; ) {
                    if (cancelled) {
                        q.clear();
                        item = null;
                        break;
                    }

                    int s = state;

                    // IMMEDIATE reports an error at once, BOUNDARY only between inners. For
                    // example, in BOUNDARY mode with an inner active, an upstream error waits.
                    // When the inner succeeds, its value is emitted, state returns to idle, and
                    // the next pass reports the error.
                    if (error.get() != null && (mode == ErrorMode.IMMEDIATE
                            || mode == ErrorMode.BOUNDARY && s == STATE_IDLE)) {
                        q.clear();
                        item = null;
                        actual.onError(ExceptionsKt.terminate(error));
                        return;
                    }

                    if (s == STATE_IDLE) {

                        boolean d = done;
                        T v = q.poll();
                        boolean empty = v == null;


                        // Upstream finished and nothing is queued: complete, or report the errors
                        // gathered under NONE.
                        if (d && empty) {
                            Throwable ex = ExceptionsKt.terminate(error);
                            if (ex == null) {
                                actual.onComplete();
                            } else {
                                actual.onError(ex);
                            }
                            return;
                        }

                        if (!empty) {
                            SourceObservable<? extends R> ml;

                            try {
                                Object o = mapper.apply(v);

                                ObjectHelper.requireNonNull(o, "The mapper returned a null MaybeSource");

                                ml = (SourceObservable<? extends R>) o;
                            } catch (Throwable ex) {
                                ErrorHandler.throwIfFatal(ex);
                                // A mapper failure ends everything: upstream is stopped, the queue
                                // is dropped and the failure is reported through errors.
                                upstream.dispose();
                                q.clear();
                                ExceptionsKt.addThrowable(error, ex);
                                actual.onError(ExceptionsKt.terminate(error));
                                return;
                            }

                            // Set before subscribing because the inner may call onSuccess
                            // synchronously inside subscribe, and that SUCCESS must not be
                            // overwritten afterwards.
                            state = STATE_ACTIVE;

                            ml.subscribe(inner);
                        }
                        // an idle step ends this pass; further work arrives as a missed count
                        break;
                    } else if (s == STATE_SUCCESS) {
                        R value = item;
                        item = null;
                        actual.onNext(value);
                        // After emitting, the loop continues at idle and may map the next queued
                        // item in the same pass.
                        state = STATE_IDLE;
                    } else {
                        // state == active, wait for the current inner to complete
                        break;
                    }
                }

                // Subtract the handled passes; a non-zero result means new signals arrived, so
                // drain runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /**
         * One reusable observer for every inner source; it holds the current inner's Disposable
         * and forwards each outcome to the parent.
         */
        public static final class InnerObserver<R> extends AtomicReference<Disposable>
                implements MaybeObserver<R> {

            public static final long serialVersionUID = -3051469169682093892L;

            public final SwitchMapMaybeObserver<?, R> parent;

            public InnerObserver(SwitchMapMaybeObserver<?, R> parent) {
                this.parent = parent;
            }

            public void dispose2() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // A new inner is subscribed only from the idle state, after the previous one has
                // finished, so replace simply stores its Disposable over the old one.
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onSuccess(R t) {
                parent.innerSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(e);
            }

            @Override
            public void onComplete() {
                parent.innerComplete();
            }
        }
    }
}
