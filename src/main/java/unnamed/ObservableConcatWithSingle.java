/*
 * Relays each item and error from the main source to the downstream observer. When the main source
 * completes, it subscribes the same observer to nextSingle so that source's output follows; once
 * nextSingle has been used, the next completion reaches downstream. The observer is itself the
 * downstream's Subscription. Requests and cancellation go through the subscription held in its
 * AtomicReference and through the requested counter, while the first source's handle is kept in
 * upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableConcatWithSingle<R> extends ObservableSource<R> {
   public final Subscribable source;
   public final UpstreamSource<? extends R> nextSingle;

   public ObservableConcatWithSingle(Subscribable source, UpstreamSource<? extends R> nextSingle) {
      this.source = source;
      this.nextSingle = nextSingle;
   }

   @Override
   public void subscribeActual(Observer<? super R> downstream) {
      Subscribable source = this.source;
      ObservableConcatWithSingle.ConcatWithObserver<R> observer = new ObservableConcatWithSingle.ConcatWithObserver<>(
         downstream, this.nextSingle
      );
      source.subscribe(observer);
   }

   public static final class ConcatWithObserver<R> extends AtomicReference<Subscription> implements ConditionalSubscriber<R>, CompletionObserver, Subscription {
      public static final long SERIAL_VERSION = -8948264376121066672L;
      public final Observer<? super R> downstream;
      public final AtomicLong requested;
      public UpstreamSource<? extends R> nextSingle;
      public Disposable upstream;

      public ConcatWithObserver(Observer<? super R> downstream, UpstreamSource<? extends R> nextSingle) {
         this.downstream = downstream;
         this.nextSingle = nextSingle;
         this.requested = new AtomicLong();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // The downstream gets this observer as its subscription, so its requests and cancel
            // calls come back here.
            this.downstream.setSubscription(this);
         }
      }

      @Override
      public void onNext(R value) {
         this.downstream.onNext(value);
      }

      @Override
      public void onError(Throwable error) {
         this.downstream.onError(error);
      }

      // Once the first source completes, switch over to the next one if any is left.
      @Override
      public void onComplete() {
         UpstreamSource<? extends R> next = this.nextSingle;
         if (next == null) {
            this.downstream.onComplete();
         } else {
            // Cleared before subscribing so the next source's own completion takes the null branch
            // and finishes downstream instead of subscribing again.
            this.nextSingle = null;
            next.subscribe(this);
         }
      }

      @Override
      public void setSubscription(Subscription subscription) {
         // setSubscription and request both pass this reference and the requested counter to the
         // helpers, which coordinate through that shared state.
         SubscriptionHelper.deferredSetOnce(this, this.requested, subscription);
      }

      @Override
      public void request(long count) {
         SubscriptionHelper.deferredRequest(this, this.requested, count);
      }

      @Override
      public void cancel() {
         // Cancellation reaches both stages: the first source's disposable and the subscription
         // stored in this reference.
         this.upstream.dispose();
         SubscriptionHelper.cancel(this);
      }
   }
}
