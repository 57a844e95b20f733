/*
 * Relays every item of the source to the observer, then, once the source completes, subscribes to
 * a second source and hands its success value to complete. One subscriber serves both phases: the
 * first onComplete switches to the other source and sets done, and a later onComplete goes
 * straight downstream. The other source's disposable is kept in otherDisposable, so cancel
 * disposes it along with the base state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcatWithSingleObservable<T> extends Observable<T, T> {
   public final SourceObservable<? extends T> other;

   public ConcatWithSingleObservable(ObservableSource<T> source, SourceObservable<? extends T> other) {
      super(source);
      this.other = other;
   }

   @Override
   public void subscribeActual(Observer<? super T> s) {
      this.source.subscribe(new ConcatWithSingleSubscriber<>(s, this.other));
   }

   public static final class ConcatWithSingleSubscriber<T> extends DeferredScalarObserver<T, T> implements MaybeObserver<T> {
      public static final long serialVersionUID = -7346385463600070225L;

      public final AtomicReference<Disposable> otherDisposable;

      public SourceObservable<? extends T> otherSource;
      public boolean done;

      public ConcatWithSingleSubscriber(Observer<? super T> actual, SourceObservable<? extends T> other) {
         super(actual);
         this.otherSource = other;
         this.otherDisposable = new AtomicReference<>();
      }

      @Override
      public void cancel() {
         super.cancel();
         DisposableHelper.dispose(this.otherDisposable);
      }

      @Override
      public void onNext(T t) {
         // Counts the items passed downstream in the base class's produced field.
         ++this.produced;
         this.downstream.onNext(t);
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public void onComplete() {
         // done becomes true only after the switch, so this completion is from the other source
         // ending without a value.
         if (this.done) {
            this.downstream.onComplete();
         } else {
            // the main source is done; continue with the other source
            this.done = true;
            // The finished main source's handle is replaced by the CANCELLED marker before the
            // switch.
            this.upstream = SubscriptionHelper.CANCELLED;
            SourceObservable<? extends T> o = this.otherSource;
            // Clearing the field drops the reference; done is already set, so the other source is
            // subscribed only once.
            this.otherSource = null;

            o.subscribe(this);
         }
      }

      @Override
      public void onSubscribe(Disposable d) {
         // setOnce stores the other source's disposable so that cancel can reach it.
         DisposableHelper.setOnce(this.otherDisposable, d);
      }

      @Override
      public void onSuccess(T t) {
         this.complete(t);
      }
   }
}
