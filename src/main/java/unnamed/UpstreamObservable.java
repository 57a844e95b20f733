/*
 * Sequences two sources: subscribeActual subscribes a ForwardingObserver to subscribable. Only
 * when that completes does the wrapper subscribe upstream, with an InnerObserver that is given
 * both the wrapper and the downstream observer. An error from subscribable goes straight to the
 * downstream observer, and upstream is then never subscribed. The wrapper extends AtomicReference
 * to hold the current Disposable, which dispose and isDisposed act on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the upstream source only after the other source has completed.
 *
 * @param <T> the value type
 */
public final class UpstreamObservable<T>
extends ObservableBase<T> {

    public final Upstream<T> upstream;

    public final Subscribable subscribable;

    public UpstreamObservable(Upstream<T> upstream, Subscribable subscribable) {
        this.upstream = upstream;
        this.subscribable = subscribable;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        subscribable.subscribe(new ForwardingObserver<T>(observer, upstream));
    }

    public static final class ForwardingObserver<T>
    extends AtomicReference<Disposable>
    implements CompletionObserver, Disposable {

        public static final long SERIAL_ID = -8565274649390031272L;

        public final Observer4<? super T> observer;
        public final Upstream<T> source;

        public ForwardingObserver(Observer4<? super T> observer, Upstream<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream receives this wrapper rather than d, so its dispose goes through the
            // reference this object holds, and the notice is sent only when setOnce succeeds.
            if (DisposableHelper.setOnce(this, d)) {
                observer.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            source.subscribe(new InnerObserver<T>(this, observer));
        }
    }
}
