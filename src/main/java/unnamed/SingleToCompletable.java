/*
 * Completable that subscribes to a single-value Upstream and completes when that source succeeds,
 * discarding the value. Subscription and errors are passed straight to the downstream observer.
 */
package unnamed;

public final class SingleToCompletable<T> extends LogoutCompletable {
  public final Upstream<T> source;

  public SingleToCompletable(Upstream<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(CompletionObserver observer) {
    source.subscribe(new RechargeCompletionObserve<>(observer));
  }

  public static final class RechargeCompletionObserve<T> implements Observer4<T> {
    public final CompletionObserver downstream;

    public RechargeCompletionObserve(CompletionObserver downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
      // The value is dropped; only the fact of success reaches downstream, as completion.
      downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
      downstream.onError(error);
    }
  }
}
