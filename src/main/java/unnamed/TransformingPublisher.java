/*
 * Re-subscribes to the source each time it completes and passes every item on to the child
 * observer, until the stop condition returns true on a completion. subscribeActual gives the child
 * a SubscriptionArbiter and starts the first subscription through drain(). On each later
 * completion, onComplete checks the condition and calls drain() again. The subscriber doubles as
 * an atomic counter, which keeps the re-subscriptions inside a single loop instead of nesting
 * them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Emits the items emitted by the source, resubscribing to it after each completion until the
 * stop condition returns true.
 */
public final class TransformingPublisher<T> extends Observable<T, T> {

    public final StopCondition stopWhen;

    public TransformingPublisher(FlowSource<T> source, StopCondition stopWhen) {
        super(source);
        this.stopWhen = stopWhen;
    }

    @Override
    public void subscribeActual(Observer<? super T> child) {
        SubscriptionArbiter sa = new SubscriptionArbiter(false);
        child.setSubscription(sa);

        new RepeatUntilSubscriber<T>(child, stopWhen, sa, source).drain();
    }

    public static final class RepeatUntilSubscriber<T>
            extends AtomicInteger
            implements ConditionalSubscriber<T> {

        public static final long SERIAL_ID = -7098360935104053232L;

        public final Observer<? super T> downstream;

        public final SubscriptionArbiter arbiter;

        public final Publisher<? extends T> source;

        public final StopCondition stopCondition;

        public long requested;

        public RepeatUntilSubscriber(
                Observer<? super T> downstream,
                StopCondition stopCondition,
                SubscriptionArbiter sa,
                Publisher<? extends T> source) {
            this.downstream = downstream;
            this.arbiter = sa;
            this.source = source;
            this.stopCondition = stopCondition;
        }

        @Override
        public void setSubscription(Subscription s) {
            arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T t) {
            // Counts the items since the last subscription; drain reports this count to the
            // arbiter as produced.
            requested++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            boolean directStop;
            try {
                // A throwing condition is passed to ErrorHandler and ends the stream with that
                // error, instead of completing or repeating.
                directStop = stopCondition.getAsBoolean();
            } catch (Throwable e) {
                ErrorHandler.handle(e);
                downstream.onError(e);
                return;
            }

            if (directStop) {
                downstream.onComplete();
            } else {
                drain();
            }
        }

        public void drain() {
            // Only the caller that moves the counter up from 0 runs the loop; any other call just
            // bumps the counter so the loop makes one more pass.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            for (; ; ) {
                if (arbiter.cancelled) {
                    return;
                }

                // Tells the arbiter how many items the finished subscription delivered before the
                // next subscription starts.
                long requestedBeforeArrival = requested;
                if (requestedBeforeArrival != 0L) {
                    requested = 0L;
                    arbiter.produced(requestedBeforeArrival);
                }

                source.subscribe(this);

                // Example: a synchronous completion inside subscribe calls drain and raises the
                // counter from 1 to 2, so addAndGet(-1) yields 1 and the loop subscribes again.
                // When a pass ends with no new completion, addAndGet(-1) yields 0 and the loop
                // exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
