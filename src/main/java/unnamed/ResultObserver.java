/*
 * Turns every signal received through the three observer roles it implements into a
 * NotificationValue delivered by downstream's onSuccess, so errors and completion arrive as values
 * rather than as terminal signals. It passes itself downstream as the Disposable and forwards
 * dispose and isDisposed to the upstream subscription.
 */
package unnamed;

@ObservableAnnotation
public final class ResultObserver<T> implements Observer4<T>, MaybeObserver<T>, CompletionObserver, Disposable {
    public final Observer4<? super NotificationValue<T>> downstream;
    public Disposable upstreamSubscription;

    public ResultObserver(Observer4<? super NotificationValue<T>> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable downstream) {
        // Only a subscription that validate accepts is stored and announced downstream.
        if (DisposableHelper.validate(this.upstreamSubscription, downstream)) {
            this.upstreamSubscription = downstream;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        this.downstream.onSuccess(NotificationValue.createOnNext(value));
    }

    @Override
    public void onError(Throwable throwable) {
        this.downstream.onSuccess(NotificationValue.createOnError(throwable));
    }

    @Override
    public void onComplete() {
        this.downstream.onSuccess(NotificationValue.COMPLETE);
    }

    @Override
    public void dispose() {
        this.upstreamSubscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstreamSubscription.isDisposed();
    }
}
