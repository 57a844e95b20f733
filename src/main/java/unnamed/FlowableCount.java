/*
 * Counts the items a source emits and delivers that total once, as a single Long, when the source
 * completes. Each subscription wraps the observer in a CountSubscriber. The CountSubscriber
 * requests everything, adds one for each item, and hands the count to onSuccess on completion or
 * forwards any error. Termination or dispose sets upstream to CANCELLED, which is what isDisposed
 * checks. fuseToFlowable offers the same source to a stream-shaped counterpart.
 */
package unnamed;

public final class FlowableCount<T> extends LogoutSingle<Long> implements FuseToFlowable<Long> {
    public final ObservableSource<T> source;

    public static final class CountSubscriber implements ConditionalSubscriber<Object>, Disposable {
        /**
         * Incremented once per onNext. For example, three items then onComplete yield
         * onSuccess(3), and an empty source yields 0.
         */
        public long count;
        public final Observer4<? super Long> downstream;
        public Subscription upstream;

        public CountSubscriber(Observer4<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription upstream) {
            if(SubscriptionHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                // The downstream gets this disposable before request is called, because request
                // may trigger items or completion at once, and onSuccess must not arrive before
                // onSubscribe.
                this.downstream.onSubscribe(this);
                // Long.MAX_VALUE asks for an unbounded stream, since only the running count is
                // kept.
                upstream.request(Long.MAX_VALUE);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            // Marking CANCELLED first makes isDisposed report true once the count has been
            // delivered.
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onSuccess(this.count);
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(e);
        }

        @Override
        public void onNext(Object value) {
            ++this.count;
        }
    }

    public FlowableCount(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer4<? super Long> observer) {
        this.source.subscribe(new CountSubscriber(observer));
    }

    @Override
    public ObservableSource<Long> fuseToFlowable() {
        return RxAssembly.onAssembly(new FlowableCountFlowable<>(this.source, 0));
    }
}
