/*
 * Completable that delays the terminal signal of a source. Subscribing wraps the downstream
 * observer in a DelayingObserver. When the source completes, that observer schedules itself on the
 * scheduler and signals downstream from run. Its AtomicReference slot holds whichever disposable
 * is current, first the upstream one and then the scheduled task, so one dispose call cancels
 * either.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCompletable extends LogoutCompletable {

    public final CompletionSource source;

    public final long delay;

    public final TimeUnit unit;

    public final TaskScheduler scheduler;

    /**
     * When false, errors are still delivered through the scheduler, but with a zero delay.
     */
    public final boolean delayError;

    public DelayedCompletable(CompletionSource source, long delay, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        source.subscribe(new DelayingObserver(observer, delay, unit, scheduler, delayError));
    }

    public static final class DelayingObserver extends AtomicReference<DisposableResource>
            implements CompletionObserver, Runnable, DisposableResource {
        public static final long serialVersionUID = 465972761105851022L;
        public final CompletionObserver downstream;

        public final long delay;

        public final TimeUnit unit;

        public final TaskScheduler scheduler;

        public final boolean delayError;

        /**
         * Set by onError before scheduling and read by run. A null value there means completion is
         * delivered.
         */
        public Throwable error;

        public DelayingObserver(CompletionObserver actual, long delay, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.scheduler = scheduler;
            this.delayError = delayError;
        }

        @Override
        public void dispose() {
            ResourceSlots.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return ResourceSlots.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // Swaps the upstream disposable for the scheduled task, so a later dispose cancels the
            // pending delivery.
            ResourceSlots.replace(this, scheduler.schedule(this, delay, unit));
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            // The error is stored before scheduling so that run sees it. With delayError false
            // this schedules with delay 0.
            ResourceSlots.replace(this, scheduler.schedule(this, delayError ? delay : 0, unit));
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // Only the first upstream disposable is accepted. Downstream gets this observer as its
            // handle, so disposing it reaches the same slot.
            if (ResourceSlots.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            Throwable ex = error;
            // Cleared so the observer no longer holds the throwable after delivering it.
            error = null;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
