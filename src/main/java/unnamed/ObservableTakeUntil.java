/*
 * Passes items from upstream to downstream until the other source emits an item or terminates,
 * then ends the downstream. The main observer owns the upstream disposable and a nested observer
 * for the other source; whichever side ends first disposes the opposite side. Every downstream
 * signal goes through SerializedEmitter, using the main observer itself (an AtomicInteger) and a
 * shared ErrorCollector to coordinate calls arriving from both sources.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTakeUntil<T, U> extends UpstreamOperator<T, T> {
    public final Observable2<? extends U> otherSource;

    public ObservableTakeUntil(Observable2<T> source, Observable2<? extends U> other) {
        super(source);
        this.otherSource = other;
    }

    @Override
    public void subscribeActual(Observer2<? super T> child) {
        ObservableTakeUntil.TakeUntilMainObserver<T, U> parent = new ObservableTakeUntil.TakeUntilMainObserver<T, U> (child);
        // Downstream receives the disposable before either source is subscribed, so it can dispose
        // both from the start.
        child.onSubscribe(parent);

        // The other source is subscribed first, so if it signals at once the upstream is stopped
        // before any item flows.
        otherSource.subscribe(parent.otherObserver);
        upstream.subscribe(parent);
    }

    public static final class TakeUntilMainObserver<T, U>
    extends AtomicInteger
    implements Observer2<T>, Disposable {

        public static final long serialVersionUID = 1418547743690811973L;

        public final Observer2<? super T> downstream;

        public final AtomicReference<Disposable> upstream;

        public final TakeUntilOtherObserver otherObserver;

        public final ErrorCollector errors;

        public TakeUntilMainObserver(Observer2<? super T> actual) {
            this.downstream = actual;
            upstream = new AtomicReference<Disposable>();
            otherObserver = new TakeUntilOtherObserver();
            errors = new ErrorCollector(0);
        }

        public void onSubscribe(Disposable s) {
            DisposableHelper.setOnce(upstream, s);
        }

        public void onNext(T t) {
            // Items from upstream go through the same serializer as the other source's terminal
            // signals, so they never overlap with them.
            SerializedEmitter.onNext(downstream, t, this, errors);
        }

        public void onError(Throwable t) {
            // When upstream ends first, the other source is no longer needed and is disposed.
            DisposableHelper.dispose(otherObserver);
            SerializedEmitter.onError(downstream, t, this, errors);
        }

        public void onComplete() {
            DisposableHelper.dispose(otherObserver);
            SerializedEmitter.onComplete(downstream, this, errors);
        }

        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(otherObserver);
        }

        /**
         * Only the upstream state is checked; the terminal paths from the other source dispose
         * upstream, so they also show as disposed.
         */
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        public void otherError(Throwable e) {
            // When the other source ends first, upstream is disposed before downstream is told,
            // which stops further items.
            DisposableHelper.dispose(upstream);
            SerializedEmitter.onError(downstream, e, this, errors);
        }

        public void otherComplete() {
            DisposableHelper.dispose(upstream);
            SerializedEmitter.onComplete(downstream, this, errors);
        }

        public final class TakeUntilOtherObserver
        extends AtomicReference<Disposable>
        implements Observer2<U> {

            public static final long serialVersionUID = -8693423678067375039L;

            public void onSubscribe(Disposable s) {
                DisposableHelper.setOnce(this,  s);
            }

            /**
             * The first item from the other source disposes that subscription and completes
             * downstream; later items are not expected once it is disposed.
             */
            public void onNext(U t) {
                DisposableHelper.dispose(this);
                otherComplete();
            }

            public void onError(Throwable t) {
                otherError(t);
            }

            public void onComplete() {
                otherComplete();
            }
        }
    }
}
