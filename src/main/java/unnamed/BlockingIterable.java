/*
 * Turns an Observable2 into an Iterable that reports the most recent value the source has emitted.
 * Each iterator call subscribes a fresh BlockingSubscriber seeded with the initial value. The
 * subscriber overwrites one volatile slot on every onNext, and on termination stores a completion
 * marker or an error wrapper there. The iterator reads that slot at call time, so values emitted
 * between reads are skipped and an unchanged value can be returned again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import crypto.strings.StringDecoder;

public final class BlockingIterable<T> implements Iterable<T> {

    public final Observable2<T> source;

    public final T initialValue;

    public BlockingIterable(Observable2<T> source, T initialValue) {
        this.source = source;
        this.initialValue = initialValue;
    }

    @Override // java.lang.Iterable
    public Iterator<T> iterator() {
        // Subscribing before the iterator is returned means the first read can already see a value
        // the source emitted during subscribe, instead of the initial value.
        BlockingSubscriber<T> blockingSubscriber = new BlockingSubscriber<>(this.initialValue);
        this.source.subscribe(blockingSubscriber);
        return blockingSubscriber.newIterator();
    }

    public static final class BlockingSubscriber<T> extends Subscriber<T> {
        /**
         * Holds a plain value, ObservableState.COMPLETE or an ErrorState; volatile so that writes
         * from the source's thread are visible to the iterating thread.
         */
        public volatile Object latest;

        public BlockingSubscriber(T initialValue) {
            super(0);
            this.latest = initialValue;
        }

        public ValueIterator newIterator() {
            return new ValueIterator();
        }

        @Override
        public void onComplete() {
            this.latest = ObservableState.COMPLETE;
        }

        @Override
        public void onError(Throwable e) {
            this.latest = new ObservableState.ErrorState(e);
        }

        @Override
        public void onNext(T value) {
            this.latest = value;
        }

        public final class ValueIterator implements Iterator<T> {
            public Object nextValue;

            public ValueIterator() {
            }

            @Override
            public boolean hasNext() {
                // An error state does not end iteration here: hasNext returns true, so the
                // following next call can rethrow the error.
                this.nextValue = BlockingSubscriber.this.latest;
                return !ObservableState.isComplete(this.nextValue);
            }

            @Override
            public T next() {
                try {
                    // Null means next was called without a preceding hasNext, or that snapshot was
                    // already consumed, so the slot is read now.
                    if (this.nextValue == null) {
                        this.nextValue = BlockingSubscriber.this.latest;
                    }
                    if (!ObservableState.isComplete(this.nextValue)) {
                        Object obj = this.nextValue;
                        if (!(obj instanceof ObservableState.ErrorState)) {
                            return (T) this.nextValue;
                        }
                        throw ExceptionsKt.propagate(((ObservableState.ErrorState) obj).error);
                    }
                    throw new NoSuchElementException();
                } finally {
                    // Clearing the snapshot makes the next hasNext or next call read the shared
                    // slot again.
                    this.nextValue = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException(StringDecoder.decode("PVCSfh"));
            }
        }
    }
}
