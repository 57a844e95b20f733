/*
 * Presents an Upstream source as a BaseMaybe: each subscription wraps the MaybeObserver in a
 * SingleWrapperObserver, which hands itself to downstream as the Disposable and forwards onSuccess
 * and onError. The wrapper holds the source's Disposable until a terminal signal or dispose(),
 * then swaps in DisposableHelper.DISPOSED.
 */
package unnamed;

public final class SingleSourceWrapper<T> extends BaseMaybe<T> implements UpstreamHolder<T> {

    public final Upstream<T> source;

    public SingleSourceWrapper(Upstream<T> upstream) {
        this.source = upstream;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new SingleWrapperObserver<>(observer));
    }

    @Override
    public Upstream<T> source() {
        return source;
    }

    public static final class SingleWrapperObserver<T> implements Observer4<T>, Disposable {

        public final MaybeObserver<? super T> downstream;
        public Disposable upstream;

        public SingleWrapperObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onError(Throwable t) {
            // The reference to the finished source is dropped before downstream is told.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream gets this wrapper rather than d, so its dispose() also swaps the stored
            // reference for DISPOSED.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(t);
        }
    }
}
