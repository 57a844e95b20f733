/*
 * Wrapper that passes every Future call, listener registration and toString straight to the
 * ListenableFuture it was built with, and adds no state or behavior of its own.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@NonnullByDefault
@GwtCompatible
public final class SimpleForwardingFuture<V> extends ForwardingFuture<V> {

    public final ListenableFuture<V> delegate;

    public SimpleForwardingFuture(ListenableFuture<V> delegate) {
        // Calling getClass throws NullPointerException for a null delegate, so the wrapper fails
        // at construction rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    @ParametricNullness
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    @ParametricNullness
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public String toString() {
        // This call is forwarded too, so the wrapper prints exactly as its delegate does.
        return this.delegate.toString();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }
}
