/*
 * Emits one Boolean telling whether two sources finished with equal results. Each source is
 * watched by a ValueObserver that records its value and reports to a shared EqualsCoordinator. The
 * coordinator's atomic counter starts at 2 and drops on each completion, and the call that takes
 * it to 0 does the comparison. An error from either side zeroes the counter, disposes the other
 * observer and fails the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class EqualsSingleObservable<T> extends LogoutSingle<Boolean> {

    public final PairPredicate<? super T, ? super T> comparer;
    public final SourceObservable<? extends T> firstSource;
    public final SourceObservable<? extends T> secondSource;

    public EqualsSingleObservable(SourceObservable<? extends T> firstSource, SourceObservable<? extends T> secondSource, PairPredicate<? super T, ? super T> comparer) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(Observer4<? super Boolean> observer) {
        EqualsCoordinator<T> parent = new EqualsCoordinator<>(observer, comparer);
        // The downstream gets the coordinator before either source is subscribed, so it can
        // dispose both even if a source signals at once.
        observer.onSubscribe(parent);
        parent.subscribe(firstSource, secondSource);
    }

    public static final class EqualsCoordinator<T> extends AtomicInteger implements DisposableResource {

        public final Observer4<? super Boolean> downstream;
        public final PairPredicate<? super T, ? super T> comparer;
        public final ValueObserver<T> first;
        public final ValueObserver<T> second;

        public EqualsCoordinator(Observer4<? super Boolean> downstream, PairPredicate<? super T, ? super T> comparer) {
            // One pending completion per source; error() sets the counter to 0 to mark the result
            // as already delivered.
            super(2);
            this.downstream = downstream;
            this.comparer = comparer;
            this.first = new ValueObserver<T>(this);
            this.second = new ValueObserver<T>(this);
        }

        @Override
        public void dispose() {
            first.disposeSelf();
            second.disposeSelf();
        }

        @Override
        public boolean isDisposed() {
            // Only the first observer's reference is checked; dispose() clears both together.
            return DisposableResources.isDisposed(first.get());
        }

        public void subscribe(SourceObservable<? extends T> firstSource, SourceObservable<? extends T> secondSource) {
            firstSource.subscribe(first);
            secondSource.subscribe(second);
        }

        public void done() {
            if (decrementAndGet() == 0) {
                Object a = first.value;
                Object b = second.value;

                // value stays null for a source that completed without a value. Two empty sources
                // count as equal, and one empty with one non-empty counts as unequal.
                if (a == null || b == null) {
                    downstream.onSuccess(a == null && b == null);
                    return;
                }

                boolean r;

                try {
                    r = comparer.test((T) a, (T) b);
                } catch (Throwable e) {
                    // A non-fatal comparer failure reaches the downstream as an error rather than
                    // as a result.
                    ErrorHandler.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }

                downstream.onSuccess(r);
            }
        }

        public void error(ValueObserver<T> sender, Throwable error) {
            // getAndSet(0) lets only the first failure through. With the counter at 1 after one
            // success, an error reads 1 and proceeds, and a later done() drops it to -1, so no
            // success follows; a second error reads 0 and is reported globally.
            if (getAndSet(0) > 0) {
                if (sender == first) {
                    second.disposeSelf();
                } else {
                    first.disposeSelf();
                }
                downstream.onError(error);
            } else {
                GlobalErrors.report(error);
            }
        }
    }

    public static final class ValueObserver<T> extends AtomicReference<DisposableResource> implements MaybeResultObserver<T> {

        public static final long serialVersionUID = -3031974433025990931L;
        public final EqualsCoordinator<T> parent;
        /**
         * Written in onSuccess before done() is called, and read only by the done() call that
         * reaches zero.
         */
        public Object value;

        public ValueObserver(EqualsCoordinator<T> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // Stores the upstream disposable in this AtomicReference, the slot that disposeSelf
            // and the coordinator's isDisposed act on.
            DisposableResources.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            parent.done();
        }

        @Override
        public void onError(Throwable e) {
            parent.error(this, e);
        }

        @Override
        public void onComplete() {
            parent.done();
        }

        public void disposeSelf() {
            DisposableResources.dispose(this);
        }
    }
}
