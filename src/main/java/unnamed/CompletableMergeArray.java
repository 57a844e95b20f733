/*
 * Merges an array of completable sources into one completion signal. Every source is subscribed
 * with one shared counting observer, and downstream completes once all sources have completed. The
 * first error is passed on at once. The counter starts one above the source count, so the
 * subscribe loop holds its own share until it finishes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import support.strings.StringDecoder;

/**
 * Subscribes to all CompletableSources at once and waits until all complete
 * to emit an onComplete or emits the first error.
 */
public final class CompletableMergeArray extends LogoutCompletable {

    public final Subscribable[] sources;

    public CompletableMergeArray(Subscribable[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(final CompletionObserver downstream) {
        // Collects each source's Disposable; giving it to downstream as the subscription lets a
        // single dispose cancel every source.
        final EventQueue set = new EventQueue(0);
        AtomicBoolean onCompleteFired = new AtomicBoolean();

        // The onComplete call after the loop releases the extra count. With 2 sources the counter
        // starts at 3, so sources that complete synchronously leave it at 1 until every source has
        // been subscribed.
        MergeSubscriber shared = new MergeSubscriber(downstream, onCompleteFired, set, sources.length + 1);
        downstream.onSubscribe(set);

        for (Subscribable c : sources) {
            // Stops subscribing further sources once the set is disposed.
            if (set.disposed) {
                return;
            }
            // A null source disposes the sources already subscribed and ends the merge with an
            // error instead of completing.
            if (c == null) {
                set.dispose();
                shared.onError(new NullPointerException(StringDecoder.decode("PVC7H")));
                return;
            }

            c.subscribe(shared);
        }

        shared.onComplete();
    }

    public static final class MergeSubscriber extends AtomicInteger implements CompletionObserver {
        public static final long SERIAL_VERSION = -8360547806504310570L;
        public final CompletionObserver downstream;
        public final AtomicBoolean onCompleteFired;
        public final EventQueue set;

        public MergeSubscriber(CompletionObserver downstream, AtomicBoolean onCompleteFired, EventQueue set, int count) {
            this.downstream = downstream;
            this.onCompleteFired = onCompleteFired;
            this.set = set;
            this.lazySet(count);
        }

        @Override
        public void onComplete() {
            if (decrementAndGet() == 0) {
                // The flag lets only one terminal event reach downstream, whether the race is won
                // by completion or by an error.
                if (onCompleteFired.compareAndSet(false, true)) {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            set.dispose();
            // The first error wins; any later error goes to ErrorHandlers, because downstream
            // already has a terminal signal.
            if (onCompleteFired.compareAndSet(false, true)) {
                downstream.onError(t);
            } else {
                ErrorHandlers.onError(t);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            set.add(d);
        }

    }
}
