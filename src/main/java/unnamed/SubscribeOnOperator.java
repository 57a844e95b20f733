/*
 * Mirrors a source stream to a downstream observer, completing only after both that source and a
 * second, completion-only source held in the scheduler field have completed. An error from either
 * side is forwarded and stops the other side. SubscribeOnSubscriber ties the parts together: it is
 * the downstream's subscription and the source's subscriber, and it owns an OtherObserver for the
 * second source. Every signal passes through SerializedEmitter together with this object (an
 * AtomicInteger) and its ErrorCollector.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends Observable<T, T> {
   public final Subscribable scheduler;

   public SubscribeOnOperator(ObservableSource<T> source, Subscribable scheduler) {
      super(source);
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(Observer<? super T> subscriber) {
      // The downstream receives its subscription before the source is subscribed, so it can
      // request at once. The second source is subscribed last.
      SubscribeOnOperator.SubscribeOnSubscriber<T> parent = new SubscribeOnOperator.SubscribeOnSubscriber<>(subscriber);
      subscriber.onSubscribe(parent);
      this.source.subscribe(parent);
      this.scheduler.subscribe(parent.otherObserver);
   }

   public static final class SubscribeOnSubscriber<T> extends AtomicInteger implements ConditionalSubscriber<T>, Subscription {
      public static final long serialVersionUID = -4592979584110982903L;
      public final Observer<? super T> downstream;
      public volatile boolean mainDone;
      public volatile boolean otherDone;
      public final SubscribeOnOperator.SubscribeOnSubscriber.OtherObserver otherObserver;
      public final ErrorCollector queue;
      public final AtomicLong requested;
      /**
       * Shares the requested counter with deferredSetOnce and deferredRequest, so requests made
       * before the source calls onSubscribe go through the same pair.
       */
      public final AtomicReference<Subscription> upstream = new AtomicReference<>();

      public SubscribeOnSubscriber(Observer<? super T> downstream) {
         this.downstream = downstream;
         this.otherObserver = new SubscribeOnOperator.SubscribeOnSubscriber.OtherObserver(this);
         this.queue = new ErrorCollector(0);
         this.requested = new AtomicLong();
      }

      @Override
      public void cancel() {
         SubscriptionHelper.cancel(this.upstream);
         DisposableHelper.dispose(this.otherObserver);
      }

      @Override
      public void onSubscribe(Subscription subscription) {
         SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
      }

      @Override
      public void onComplete() {
         // Completion is emitted by whichever side finishes second. Each side sets its own
         // volatile flag and then reads the other's flag.
         this.mainDone = true;
         if (this.otherDone) {
            SerializedEmitter.complete(this.downstream, this, this.queue);
         }
      }

      @Override
      public void onError(Throwable error) {
         // The second source is disposed before the error goes downstream.
         DisposableHelper.dispose(this.otherObserver);
         SerializedEmitter.error(this.downstream, error, this, this.queue);
      }

      @Override
      public void onNext(T item) {
         SerializedEmitter.next(this.downstream, item, this, this.queue);
      }

      public void otherComplete() {
         this.otherDone = true;
         if (this.mainDone) {
            SerializedEmitter.complete(this.downstream, this, this.queue);
         }
      }

      public void otherError(Throwable error) {
         // Mirror of onError: the main upstream is cancelled before the second source's error is
         // forwarded.
         SubscriptionHelper.cancel(this.upstream);
         SerializedEmitter.error(this.downstream, error, this, this.queue);
      }

      @Override
      public void request(long count) {
         SubscriptionHelper.deferredRequest(this.upstream, this.requested, count);
      }

      /**
       * Holds the second source's Disposable in itself through setOnce, so the parent can dispose
       * it via DisposableHelper. It routes completion and errors to the parent's other methods.
       */
      public static final class OtherObserver extends AtomicReference<Disposable> implements CompletionObserver {
         public static final long serialVersionUID = -2935427570954647017L;
         public final SubscribeOnOperator.SubscribeOnSubscriber<?> parent;

         public OtherObserver(SubscribeOnOperator.SubscribeOnSubscriber<?> parent) {
            this.parent = parent;
         }

         @Override
         public void onComplete() {
            this.parent.otherComplete();
         }

         @Override
         public void onError(Throwable error) {
            this.parent.otherError(error);
         }

         @Override
         public void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
         }
      }
   }
}
