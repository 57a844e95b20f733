/*
 * Passes a single upstream success value downstream only when the predicate accepts it, and
 * otherwise completes empty. subscribeActual wraps each downstream observer in a FilterObserver
 * that holds the predicate and the upstream Disposable. That observer hands itself downstream as
 * the Disposable, so dispose and isDisposed act on the upstream subscription. Errors and
 * completion pass through unchanged.
 */
package unnamed;

public final class FilterObservable<T> extends UpstreamOperator<T, T> {
    public final PredicateFunction<? super T> predicate;

    public static final class FilterObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public final PredicateFunction<? super T> predicate;
        public Disposable upstreamSubscription;

        public FilterObserver(MaybeObserver<? super T> observer, PredicateFunction<? super T> function) {
            this.downstream = observer;
            this.predicate = function;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only a Disposable that validate accepts is stored and announced downstream;
            // otherwise it is neither kept nor forwarded.
            if (DisposableHelper.validate(this.upstreamSubscription, disposable)) {
                this.upstreamSubscription = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T obj) {
            boolean test;
            try {
                test = this.predicate.test(obj);
            } catch (Throwable th) {
                // A predicate failure becomes an onError signal after throwIfFatal is called on
                // it, and the value is dropped.
                ErrorHandler.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            if (test) {
                this.downstream.onSuccess(obj);
            } else {
                // A rejected value ends the stream with onComplete, so downstream sees an empty
                // result rather than an error.
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            // The stored reference is swapped for DISPOSED before the old one is disposed, so
            // later isDisposed calls read the DISPOSED marker.
            Disposable disposable = this.upstreamSubscription;
            this.upstreamSubscription = DisposableHelper.DISPOSED;
            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstreamSubscription.isDisposed();
        }
    }

    public FilterObservable(SourceObservable<T> source, PredicateFunction<? super T> function) {
        super(source);
        this.predicate = function;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> s) {
        this.upstream.subscribe(new FilterObserver<>(s, this.predicate));
    }
}
