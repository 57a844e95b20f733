/*
 * Adapts a SourceObservable, whose observers get onSuccess, onError or onComplete, into a
 * FlowSource for a StreamSubscriber. Each subscription wraps the subscriber in a SourceObserver.
 * That observer forwards a success value through ScalarSubscription.complete, passes errors and
 * empty completion straight on, and disposes the upstream on cancel.
 */
package unnamed;

public final class SourceObservable2<T> extends FlowSource<T> implements SourceHolder<T> {

    public final SourceObservable<T> source;

    public SourceObservable2(SourceObservable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> observer) {
        source.subscribe(new SourceObserver<>(observer, 0));
    }

    @Override
    public SourceObservable<T> source() {
        return source;
    }

    public static final class SourceObserver<T> extends ScalarSubscription<T> implements MaybeResultObserver<T> {

        public static final long serialVersionUID = 7603343402964826922L;

        public DisposableResource upstream;

        public SourceObserver(StreamSubscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // The downstream hears of the subscription only once validate accepts d, so upstream
            // is already set before any cancel can reach it.
            if (DisposableResources.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void cancel() {
            // Cancels the scalar side first, then disposes the upstream so that the source stops
            // too.
            super.cancel();
            upstream.dispose();
        }

        /**
         * Behaves like the one-argument constructor and ignores the int; subscribeActual uses this
         * one.
         */
        public SourceObserver(StreamSubscriber downstream, int i) {
            super(downstream);
        }
    }

}
