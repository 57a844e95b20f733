/*
 * Passes a source's completion and error through to the observer while dropping every item. Each
 * subscription wraps the observer in an IgnoreElementsObserver. That wrapper hands itself to the
 * downstream as the disposable, and it forwards dispose and isDisposed to the upstream one.
 */
package unnamed;

public final class ObservableIgnoreElements<T> extends UpstreamOperator<T, T> {
    public static final class IgnoreElementsObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public Disposable upstream;

        public IgnoreElementsObserver(Observer2<? super T> downstream) {
            super();
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        // 丢弃所有元素，只转发结束和错误
        @Override
        public void onNext(T value) {
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Upstream is stored before the downstream sees this, so a dispose called from inside
            // the downstream's onSubscribe reaches it.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    public ObservableIgnoreElements(Observable2<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        this.source.subscribe(new IgnoreElementsObserver<>(t));
    }

    /**
     * The int argument is not used; this builds the same operator as the one-argument constructor.
     */
    public ObservableIgnoreElements(Observable2 source, int ignored) {
        super(source);
    }
}
