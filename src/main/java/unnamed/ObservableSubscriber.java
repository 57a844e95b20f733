/*
 * Base subscriber holding one upstream subscription and a list of extra resources tied to it.
 * onSubscribe stores the subscription once and then calls the onStart hook. dispose disposes the
 * subscription and, only if that call reports it took effect, the added resources as well.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import crypto.strings.StringDecoder;

public abstract class ObservableSubscriber<T> implements Observer4<T>, DisposableResource {
    public final DisposableList disposables = new DisposableList(0);
    public final AtomicReference<DisposableResource> subscription = new AtomicReference<>();

    public final void add(@Nullable3 DisposableResource disposable) {
        // Null resources are rejected here before they can reach the list.
        NullChecks.requireNonNull(disposable, StringDecoder.decode("PVCdtp"));
        this.disposables.add(disposable);
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        if (DisposableRefs.dispose(this.subscription)) {
            this.disposables.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableRefs.isDisposed(this.subscription.get());
    }

    @Override
    public final void onSubscribe(@Nullable3 DisposableResource disposable) {
        if (SingleAssignment.setOnce(this.subscription, disposable, getClass())) {
            onStart();
        }
    }
}
