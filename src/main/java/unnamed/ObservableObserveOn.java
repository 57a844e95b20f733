/*
 * Moves an upstream's signals onto a scheduler worker. subscribeActual subscribes the observer
 * directly for an ImmediateScheduler and otherwise wraps it in ObserveOnObserver.
 * ObserveOnObserver buffers items either in its own bounded queue or in the upstream's fused
 * queue. schedule uses the inherited atomic counter so that only one drain runs on the worker at a
 * time. The drain delivers items and then, once done is set, the terminal event; with delayError
 * an error is held back until the queue is empty.
 */
package unnamed;

public final class ObservableObserveOn<T> extends UpstreamOperator<T, T> {

    public final Scheduler scheduler;

    public final boolean delayError;

    public final int prefetch;

    public ObservableObserveOn(Observable2<T> source, Scheduler scheduler, boolean delayError, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        Scheduler scheduler = this.scheduler;
        if (scheduler instanceof ImmediateScheduler) {
            source.subscribe(observer);
        } else {
            Scheduler.Worker w = scheduler.createWorker();
            source.subscribe(new ObserveOnObserver<>(observer, w, delayError, prefetch));
        }
    }

    public static final class ObserveOnObserver<T> extends AtomicCounter<T> implements Observer2<T>, Runnable {

        public static final long SERIAL_VERSION_ID = 6576896619930983584L;

        public final Observer2<? super T> downstream;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        public ObjectQueue<T> queue;

        public Disposable upstream;

        public Throwable error;
        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * Set from the upstream's fusion reply. 1 means the fused queue already holds everything,
         * so done is set at once; 2 means the upstream fills its own queue and onNext only
         * triggers a drain.
         */
        public int sourceMode;

        public boolean outputFused;

        public ObserveOnObserver(Observer2<? super T> actual, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            super(0);
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                if (d instanceof TypedSource) {
                    @SuppressWarnings("unchecked") FusableQueue<T> f = (TypedSource<T>) d;

                    // The upstream's reply to this fusion request selects one of the branches
                    // below, and any other reply falls through to a private queue.
                    int m = f.requestFusion(7);

                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        done = true;

                        // The downstream receives this disposable before the first drain runs, so
                        // it can cancel before any item arrives.
                        downstream.onSubscribe(this);

                        schedule();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // Without fusion, items are buffered in a new queue sized by the prefetch value.
                queue = new SpscArrayQueue<>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Signals arriving after termination are dropped.
            if (done) {
                return;
            }

            // In mode 2 the item is already in the upstream's queue, so only a drain is scheduled.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A second terminal error is sent to RxPlugins.onError rather than downstream.
                RxPlugins.onError(e);
                return;
            }
            // error is written before the volatile done, so a drain that sees done true also sees
            // the error.
            error = e;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            schedule();
        }


        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();
                worker.dispose();

                // The queue is cleared only if no drain is running. Taking the counter from 0 also
                // stops any later schedule call from submitting a drain, because the counter is
                // never lowered again. An output-fused downstream owns the queue, so it is left
                // alone.
                if (!outputFused && getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public void schedule() {
            // Only the call that moves the counter from 0 submits a drain; other calls just raise
            // the count so the running drain makes another pass.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        /**
         * Returns true when the drain must stop. With delayError, both an error and completion
         * wait until the queue is empty; without it, an error is sent at once and the queue
         * dropped, while completion still waits for empty. cancelled is set before signalling so
         * that later signals and drains do nothing.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer2<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public void run() {
            // A downstream that fused with this observer polls the queue itself and only needs
            // wake-up signals; otherwise items are polled and pushed here.
            if (outputFused) {
                drainNormal();
            } else {
                drainFused();
            }
        }

        // signals downstream with null items while the queue is drained by the consumer
        public void drainNormal() {
            int missed = 1;

            while (!cancelled) {
                boolean d = done;
                Throwable ex = error;

                // Without delayError, a pending error ends the stream before any further wake-up
                // is sent.
                if (!delayError && d && ex != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                downstream.onNext(null);

                // done was read before the wake-up signal, so the terminal event follows the
                // downstream's last chance to poll.
                if (d) {
                    cancelled = true;
                    Throwable err = error;
                    if (err != null) {
                        downstream.onError(err);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // missed counts the schedule calls seen so far; subtracting them and looping while
                // the counter stays nonzero catches signals that arrived during this pass. For
                // example, a counter of 3 minus 1 leaves 2, which takes one more pass and then
                // reaches 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void drainFused() {
            int missed = 1;

            ObjectQueue<T> q = queue;
            Observer2<? super T> a = downstream;

            for (; ; ) {
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (; ; ) {

                    // done is read before poll, so a null poll together with done true means no
                    // item can still be on its way.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        ErrorHandler.throwIfFatal(ex);
                        // A failing poll ends the stream whatever delayError is: upstream
                        // disposed, queue cleared and the error sent downstream.
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                // The same missed-count handshake as in drainNormal: the loop exits only when no
                // schedule call came in during the pass.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Only mode 2 is granted. Granting it switches run to drainNormal, and the downstream
            // then reads items through poll, isEmpty and clear.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Nullable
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
    }
}
