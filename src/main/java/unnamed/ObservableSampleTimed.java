/*
 * Samples a source on a fixed period: each tick sends the most recent item seen since the previous
 * tick, if there is one. SampleTimedObserver keeps that item in its own AtomicReference and
 * schedules itself as a periodic task on subscribe. It cancels the timer on completion, error or
 * dispose. The two subclasses differ at completion: SampleEmitLastObserver sends any pending item
 * before completing, while SampleNoLastObserver drops it. subscribeActual picks the subclass from
 * emitLast and wraps the downstream in a SerializedObserver, because ticks run on the scheduler
 * while terminal events come from the source.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSampleTimed<T> extends UpstreamOperator<T, T> {
    public static final class SampleEmitLastObserver<T> extends SampleTimedObserver<T> {
        public static final long serialVersionUID5 = -7139995637533111443L;
        /**
         * Starts at 1 for the source, and a running tick adds 1; whichever side brings it back to
         * 0 sends onComplete.
         */
        public final AtomicInteger wip;

        public SampleEmitLastObserver(Observer2<? super T> downstream, long timeout, TimeUnit timeUnit, TaskScheduler scheduler) {
            super(downstream, timeout, timeUnit, scheduler);
            this.wip = new AtomicInteger(1);
        }

        @Override
        public void emitFinal() {
            super.emit();
            // For example, a tick in progress holds wip at 2. This decrement leaves 1, so the
            // tick's own later decrement to 0 sends the completion after its emit.
            if(this.wip.decrementAndGet() == 0) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void run() {
            // Only a tick that moves wip from 1 to 2 emits. After completion wip is 0, so a late
            // tick only reaches 1 and does nothing.
            if(this.wip.incrementAndGet() == 2) {
                super.emit();
                if(this.wip.decrementAndGet() == 0) {
                    this.downstream.onComplete();
                }
            }
        }
    }

    public static final class SampleNoLastObserver<T> extends SampleTimedObserver<T> {
        public static final long serialVersionUID6 = -7139995637533111443L;

        public SampleNoLastObserver(Observer2<? super T> downstream, long timeout, TimeUnit timeUnit, TaskScheduler scheduler) {
            super(downstream, timeout, timeUnit, scheduler);
        }

        @Override
        public void emitFinal() {
            // Any item still pending is discarded, and only completion is sent.
            this.downstream.onComplete();
        }

        @Override
        public void run() {
            super.emit();
        }

        public SampleNoLastObserver(Observer2 downstream, long timeout, TimeUnit timeUnit, TaskScheduler scheduler, int ignored) {
            super(downstream, timeout, timeUnit, scheduler);
        }
    }

    /**
     * The AtomicReference value itself is the latest unsent item, with null meaning there is none.
     */
    public static abstract class SampleTimedObserver<T> extends AtomicReference<T> implements Observer2<T>, Disposable, Runnable {
        public static final long serialVersionUID = -3517602651313910099L;
        public final Observer2<? super T> downstream;
        public final TaskScheduler scheduler;
        public final AtomicReference<Disposable> timer;
        public final long timeout;
        public final TimeUnit unit;
        public Disposable upstream;

        public SampleTimedObserver(Observer2<? super T> downstream, long timeout, TimeUnit timeUnit, TaskScheduler scheduler) {
            this.timer = new AtomicReference<>();
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = timeUnit;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            this.cancelTimer();
            this.upstream.dispose();
        }

        public void cancelTimer() {
            DisposableHelper.dispose(this.timer);
        }

        public abstract void emitFinal();

        // 取出最近一次的值并发送
        public void emit() {
            // getAndSet(null) sends each item at most once, so a tick with no new item since the
            // last one sends nothing.
            T v = this.getAndSet(null);
            if(v != null) {
                this.downstream.onNext(v);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Cancelling the timer first stops further ticks before the final emit or completion.
            this.cancelTimer();
            this.emitFinal();
        }

        @Override
        public void onError(Throwable e) {
            this.cancelTimer();
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            // lazySet overwrites any unsent item, so only the newest one within a period survives.
            // For example, items 1, 2 and 3 in one period yield only 3 at the tick.
            this.lazySet(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if(DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
                TaskScheduler taskScheduler = this.scheduler;
                long timeout = this.timeout;
                // The initial delay and the period both equal timeout. For example, a timeout of
                // 100 ms ticks at 100, 200 and 300 ms after subscribe.
                Disposable task = taskScheduler.schedulePeriodicallyDirect(this, timeout, timeout, this.unit);
                // Keeping the task in timer lets cancelTimer dispose it later.
                DisposableHelper.replace(this.timer, task);
            }
        }
    }

    public final boolean emitLast;
    public final TaskScheduler scheduler;
    public final long timeout;
    public final TimeUnit unit;

    public ObservableSampleTimed(Observable2<T> source, long timeout, TimeUnit timeUnit, TaskScheduler scheduler, boolean emitLast) {
        super(source);
        this.timeout = timeout;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Observer2<? super T> downstream) {
        SerializedObserver serializedObserver = new SerializedObserver<>(downstream, false);
        if(this.emitLast) {
            this.source.subscribe(new SampleEmitLastObserver<>(serializedObserver, this.timeout, this.unit, this.scheduler));
            return;
        }

        // The trailing 0 selects the constructor that ignores it, which behaves like the
        // four-argument one.
        this.source.subscribe(new SampleNoLastObserver<>(serializedObserver, this.timeout, this.unit, this.scheduler, 0));
    }
}
