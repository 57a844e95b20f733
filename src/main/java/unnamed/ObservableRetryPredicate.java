/*
 * Resubscribes to the source after each error for as long as a predicate, given the running retry
 * count and the error, returns true. subscribeActual gives downstream a SubscriptionArbiter and
 * starts the first subscription. RetrySubscriber forwards items and completion, counts delivered
 * items in produced and asks the predicate on each error. subscribeNext uses the inherited
 * AtomicInteger as a work-in-progress counter, so a resubscription requested while another is
 * running becomes an extra loop pass instead of a nested call.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryPredicate<T> extends Observable<T, T> {
    public final BiPredicate<? super Integer, ? super Throwable> predicate;

    public ObservableRetryPredicate(ObservableSource<T> source, BiPredicate<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        SubscriptionArbiter sa = new SubscriptionArbiter(false);
        s.onSubscribe(sa);

        RetrySubscriber<T> parent = new RetrySubscriber<>(s, predicate, sa, source);
        parent.subscribeNext();
    }

    public static final class RetrySubscriber<T> extends AtomicInteger implements ConditionalSubscriber<T> {

        public static final long serialVersionUID = -7098360935104053232L;

        public final Observer<? super T> downstream;

        public final SubscriptionArbiter arbiter;

        public final Publisher<? extends T> source;

        public final BiPredicate<? super Integer, ? super Throwable> predicate;

        public int retryCount;

        public long produced;

        public RetrySubscriber(Observer<? super T> actual, BiPredicate<? super Integer, ? super Throwable> predicate,
                               SubscriptionArbiter arbiter, Publisher<? extends T> source) {
            this.downstream = actual;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T t) {
            produced++;

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            boolean b;

            try {
                // Pre-increment means the first error is tested with count 1, the second with 2,
                // and so on across all attempts.
                b = predicate.test(++retryCount, t);
            } catch (Throwable ex) {
                ErrorHandler.throwIfFatal(ex);
                // If the predicate itself throws, no retry happens and downstream gets both the
                // original error and the predicate's error together.
                downstream.onError(new CompositeException(t, ex));
                return;
            }

            if (!b) {
                downstream.onError(t);
                return;
            }

            subscribeNext();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void subscribeNext() {
            // Only the caller that moves the counter from 0 runs the loop; concurrent callers just
            // raise the counter so the loop makes another pass.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {

                    // Once downstream has cancelled through the arbiter, no further subscription
                    // is made.
                    if (arbiter.cancelled) {
                        return;
                    }

                    // Items delivered by the finished attempt are reported to the arbiter and
                    // produced is reset, so each item is counted once before resubscribing.
                    long c = produced;
                    if (c != 0L) {
                        produced = 0L;
                        arbiter.produced(c);

                    }
                    source.subscribe(this);

                    // For example, if two more requests arrive during a pass, the counter goes
                    // from 1 to 3; addAndGet(-1) leaves missed at 2, one more pass runs, then
                    // addAndGet(-2) reaches 0 and the loop ends.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }

        }

    }
}
