/*
 * Base observer that keeps its single upstream Disposable in an atomic reference. onSubscribe
 * stores it through UpstreamHelper.setOnce and calls onStart only when that returns true, while
 * dispose and isDisposed both work on that same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver<T> implements MaybeObserver<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.a(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.M;
    }

    @Override
    public final void onSubscribe(@Nullable3 Disposable d) {
        if (UpstreamHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }
}
