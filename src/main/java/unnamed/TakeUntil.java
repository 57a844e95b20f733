/*
 * Delays subscribing to source until other first signals. other is subscribed at once with
 * unbounded demand, and its first item or its completion cancels it and subscribes the main
 * source, whose signals then pass straight to the downstream observer. Demand from downstream
 * before that point is held by TakeUntilSubscriber and applied once the main subscription arrives.
 * An error from other before the switch goes downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntil<T, U> extends ObservableSource<T> {

    public final Publisher<? extends T> source;
    public final Publisher<U> other;

    public TakeUntil(Publisher<? extends T> source, Publisher<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        TakeUntilSubscriber<T> tup = new TakeUntilSubscriber<T>(observer, source);
        observer.onSubscribe(tup);
        other.subscribe(tup.otherSubscriber);
    }

    /**
     * Its AtomicLong value stores requests made before the main subscription exists, for
     * deferredSetOnce and deferredRequest to replay.
     */
    public static final class TakeUntilSubscriber<T> extends AtomicLong
            implements ConditionalSubscriber<T>, Subscription {

        public static final long serialVersionUID = 2259811067697317255L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Subscription> upstream;

        public final OtherSubscriber otherSubscriber;

        public final Publisher<? extends T> source;

        public TakeUntilSubscriber(Observer<? super T> downstream, Publisher<? extends T> source) {
            this.downstream = downstream;
            this.source = source;
            this.otherSubscriber = new OtherSubscriber();
            this.upstream = new AtomicReference<Subscription>();
        }

        @Override
        public void onSubscribe(Subscription upstream) {
            // deferredSetOnce installs the main subscription once and forwards any demand
            // accumulated in this counter.
            SubscriptionHelper.deferredSetOnce(this.upstream, this, upstream);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                SubscriptionHelper.deferredRequest(upstream, this, n);
            }
        }

        @Override
        public void cancel() {
            // Cancels both subscriptions, so neither other nor the main source keeps running.
            SubscriptionHelper.cancel(otherSubscriber);
            SubscriptionHelper.cancel(upstream);
        }

        public void subscribeNext() {
            source.subscribe(this);
        }

        public final class OtherSubscriber extends AtomicReference<Subscription>
                implements ConditionalSubscriber<Object> {

            public static final long serialVersionUID = -3892798459447644106L;

            @Override
            public void onSubscribe(Subscription s) {
                if (SubscriptionHelper.setOnce(this, s)) {
                    // Unbounded demand, since only the first signal from other matters.
                    s.request(Long.MAX_VALUE);
                }
            }

            @Override
            public void onNext(Object t) {
                Subscription s = get();
                if (s != SubscriptionHelper.CANCELLED) {
                    // Marked cancelled before cancelling and subscribing, so a later onComplete
                    // from other sees CANCELLED and the main source is not subscribed twice.
                    lazySet(SubscriptionHelper.CANCELLED);
                    s.cancel();
                    subscribeNext();
                }
            }

            @Override
            public void onError(Throwable t) {
                // After the switch to the main source, errors from other go to Plugins.onError
                // instead of downstream.
                if (get() != SubscriptionHelper.CANCELLED) {
                    downstream.onError(t);
                } else {
                    Plugins.onError(t);
                }
            }

            @Override
            public void onComplete() {
                if (get() != SubscriptionHelper.CANCELLED) {
                    subscribeNext();
                }
            }
        }
    }
}
