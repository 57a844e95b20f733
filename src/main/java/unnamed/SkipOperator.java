/*
 * Drops the first remaining items of a source and forwards the rest. Complete, error, dispose and
 * isDisposed pass straight through. Each subscription builds its own SkipSubscriber with its own
 * copy of the count.
 */
package unnamed;

public final class SkipOperator<T> extends UpstreamOperator<T, T> {

    public final long remaining;

    public SkipOperator(Observable2<T> source, long remaining) {
        super(source);
        this.remaining = remaining;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        upstream.subscribe(new SkipSubscriber<>(observer, remaining));
    }

    public static final class SkipSubscriber<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;

        public long remaining;

        /**
         * Set only in onSubscribe, so dispose and isDisposed need onSubscribe to have run first.
         */
        public Disposable upstream;

        public SkipSubscriber(Observer2<? super T> observer, long remaining) {
            this.downstream = observer;
            this.remaining = remaining;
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
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            // Example: with remaining 2, items a, b and c give a and b dropped and c forwarded,
            // after which the count stays at zero.
            if (this.remaining != 0L) {
                remaining = remaining - 1L;
                return;
            }
            downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
