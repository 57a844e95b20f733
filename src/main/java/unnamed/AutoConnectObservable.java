/*
 * Delays connecting a shared connectable source until a set number of observers have subscribed.
 * Each subscription is passed straight to the source, and the one that brings the shared counter
 * to exactly requiredCount calls connect with onConnect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AutoConnectObservable<T> extends ObservableSource<T> {

    public final ConnectableObservable<? extends T> source;

    public final int requiredCount;

    public final Consumer<? super Disposable> onConnect;

    public final AtomicInteger subscribeCount = new AtomicInteger();

    public AutoConnectObservable(ConnectableObservable<? extends T> source,
            int requiredConnectionCount,
            Consumer<? super Disposable> onConnect) {
        this.source = source;
        this.requiredCount = requiredConnectionCount;
        this.onConnect = onConnect;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribeObserver(observer);
        // Only the subscription that makes the counter equal requiredCount connects; later
        // subscribers just join the source that is already connected.
        if (subscribeCount.incrementAndGet() == requiredCount) {
            source.connect(onConnect);
        }
    }
}
