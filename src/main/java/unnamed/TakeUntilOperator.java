/*
 * Relays items from a source until a second source, other, emits an item, completes or fails. Then
 * the main upstream is cancelled and downstream gets onComplete or onError. Signals from both
 * paths reach downstream through HalfSerializer, which is given the subscriber itself as an
 * AtomicInteger and the shared errors holder. Requests made before the main Subscription arrives
 * are held in requested.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilOperator<T, U> extends Observable<T, T> {

    public final OtherSource<? extends U> other;

    public TakeUntilOperator(ObservableSource<T> source, OtherSource<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        TakeUntilSubscriber<T> parent = new TakeUntilSubscriber<>(observer);
        // Downstream gets the subscriber before either source is subscribed, so it can request or
        // cancel early; deferredRequest keeps such requests in requested until deferredSetOnce
        // installs the main Subscription.
        observer.onSubscribe(parent);
        // other is subscribed before source, so a signal from other can end the sequence before
        // the source emits anything.
        other.subscribe(parent.otherSubscriber);
        source.subscribe(parent);
    }

    public static final class TakeUntilSubscriber<T> extends AtomicInteger implements ConditionalSubscriber<T>, Subscription {

        public static final long SERIAL_ID = -4945480365982832967L;

        public final Observer<? super T> downstream;

        public final AtomicLong requested;

        public final AtomicReference<Subscription> upstream;

        public final OtherSubscriber otherSubscriber;

        public final AtomicThrowable errors;

        public TakeUntilSubscriber(Observer<? super T> observer) {
            this.downstream = observer;
            this.requested = new AtomicLong();
            this.upstream = new AtomicReference<>();
            this.otherSubscriber = new OtherSubscriber();
            this.errors = new AtomicThrowable(0);
        }

        @Override
        public void cancel() {
            // Cancelling from downstream stops both the main source and other.
            SubscriptionHelper.cancel(upstream);
            SubscriptionHelper.cancel(otherSubscriber);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, subscription);
        }

        @Override
        public void onNext(T t) {
            HalfSerializer.onNext(downstream, t, this, errors);
        }

        @Override
        public void onError(Throwable throwable) {
            // When the main source terminates, other is cancelled before the terminal signal goes
            // downstream.
            SubscriptionHelper.cancel(otherSubscriber);
            HalfSerializer.onError(downstream, throwable, this, errors);
        }

        @Override
        public void onComplete() {
            SubscriptionHelper.cancel(otherSubscriber);
            HalfSerializer.onComplete(downstream, this, errors);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        public final class OtherSubscriber extends AtomicReference<Subscription> implements ConditionalSubscriber<Object> {

            public static final long SERIAL_ID = -3592821756711087922L;

            @Override
            public void onSubscribe(Subscription subscription) {
                // other is asked for Long.MAX_VALUE items, since only its first signal matters.
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object t) {
                // The first item from other is treated like its completion, once it has cancelled
                // its own subscription.
                SubscriptionHelper.cancel(this);
                onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // A failure of other cancels the main source and is passed downstream as the
                // sequence's error.
                SubscriptionHelper.cancel(TakeUntilSubscriber.this.upstream);
                TakeUntilSubscriber<T> parent = TakeUntilSubscriber.this;
                HalfSerializer.onError(parent.downstream, throwable, parent, parent.errors);
            }

            @Override
            public void onComplete() {
                SubscriptionHelper.cancel(TakeUntilSubscriber.this.upstream);
                TakeUntilSubscriber<T> parent = TakeUntilSubscriber.this;
                HalfSerializer.onComplete(parent.downstream, parent, parent.errors);
            }
        }
    }
}
