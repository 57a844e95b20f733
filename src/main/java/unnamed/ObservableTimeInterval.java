/*
 * Wraps each upstream item in a Timed holding the time elapsed since the previous item, or since
 * subscription for the first item, read from the scheduler in the given unit. subscribeActual
 * subscribes a TimeIntervalObserver upstream. That observer records the start time in onSubscribe
 * and passes errors, completion and disposal straight through.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservableTimeInterval<T> extends UpstreamOperator<T, Timed<T>> {
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public ObservableTimeInterval(Observable2<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer2<? super Timed<T>> t) {
        source.subscribe(new TimeIntervalObserver<>(t, unit, scheduler));
    }

    public static final class TimeIntervalObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super Timed<T>> downstream;

        public final Scheduler scheduler;

        public final TimeUnit unit;

        public Disposable upstream;

        public long lastTime;

        public TimeIntervalObserver(Observer2<? super Timed<T>> actual, TimeUnit unit, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only an upstream accepted by validate sets the start time, and the time is taken
            // before downstream is notified, so the first onNext always has a baseline.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                lastTime = scheduler.now(unit);
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            long now = scheduler.now(unit);
            long last = lastTime;
            lastTime = now;
            // For example, a subscription at 100 ms and items at 150 and 180 ms give deltas of 50
            // and 30 in the chosen unit.
            long delta = now - last;

            downstream.onNext(new Timed<>(t, delta, unit));
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
