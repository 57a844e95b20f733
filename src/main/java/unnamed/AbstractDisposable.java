/*
 * Base for an observer that is also disposable: it holds one upstream subscription in an atomic
 * reference and a list of extra resources, and disposing it tears down both. onSubscribe stores
 * the upstream once through UpstreamChecks and runs the onStart hook only if this call's d is the
 * value that got stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import strings.crypto.StringDecoder;

public abstract class AbstractDisposable<T>
implements Observer2<T>,
Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final ResourceList resources = new ResourceList(0);

    public final void addResource(@Nullable3 Disposable resource) {
        NullChecks.requireNonNull(resource, StringDecoder.decode("PVCdIz"));
        this.resources.add(resource);
    }

    @Override
    public final void dispose() {
        // The resource list is disposed only when DisposableHelper.a reports true for the upstream
        // reference.
        if (DisposableHelper.a(this.upstream)) {
            this.resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.b(this.upstream.get());
    }

    public void onStart() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        UpstreamChecks.setOnce(this.upstream, d, this.getClass());
        if (this.upstream.get() == d) {
            this.onStart();
        }
    }
}
