/*
 * Calls a side-effect consumer on each item of a source while passing the item on unchanged.
 * subscribeActual picks the conditional subscriber when the downstream observer is a
 * ConditionalObserver, else the plain one. In both, onNext forwards first and runs the consumer
 * only when sourceMode is 0. Otherwise poll runs it on each non-null item taken from queue, and
 * requestFusion passes the fusion request through transitiveFusion.
 */
package unnamed;

public final class DoOnNextOperator<T> extends Observable<T, T> {

    public final Consumer<? super T> onNextAction;

    public DoOnNextOperator(ObservableSource<T> source, Consumer<? super T> onNextAction) {
        super(source);
        this.onNextAction = onNextAction;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        if (observer instanceof ConditionalObserver) {
            source.subscribe(new ConditionalDoOnNextSubscriber<>((ConditionalObserver<? super T>) observer, onNextAction));
        } else {
            source.subscribe(new DoOnNextSubscriber<>(observer, onNextAction));
        }
    }

    public static final class DoOnNextSubscriber<T> extends BasicObserver<T, T> {

        public final Consumer<? super T> onNextAction;

        public DoOnNextSubscriber(Observer<? super T> observer, Consumer<? super T> onNextAction) {
            super(observer);
            this.onNextAction = onNextAction;
        }

        @Override
        public void onNext(T t) {
            // Items arriving once done is set are ignored, and the consumer does not run for them.
            if (done) {
                return;
            }

            downstream.onNext(t);

            if (sourceMode == 0) {
                try {
                    // The consumer runs after downstream already has the item, so an exception
                    // from it reaches fail only after delivery.
                    onNextAction.accept(t);
                } catch (Throwable ex) {
                    fail(ex);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T result = queue.poll();
            if (result != null) {
                // An exception from the consumer here propagates out of poll to its caller instead
                // of going through fail.
                onNextAction.accept(result);
            }
            return result;
        }

    }

    public static final class ConditionalDoOnNextSubscriber<T> extends BasicConditionalObserver<T, T> {

        public final Consumer<? super T> onNextAction;

        public ConditionalDoOnNextSubscriber(ConditionalObserver<? super T> downstream, Consumer<? super T> onNextAction) {
            super(downstream);
            this.onNextAction = onNextAction;
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);

            if (sourceMode == 0) {
                try {
                    onNextAction.accept(t);
                } catch (Throwable ex) {
                    fail(ex);
                }
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            // The consumer runs whatever tryOnNext returns, and the downstream result is returned
            // as is.
            boolean b = downstream.tryOnNext(t);
            try {
                onNextAction.accept(t);
            } catch (Throwable ex) {
                fail(ex);
            }
            return b;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T result = queue.poll();
            if (result != null) {
                onNextAction.accept(result);
            }
            return result;
        }
    }
}
