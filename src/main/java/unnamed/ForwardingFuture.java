/*
 * Abstract Future that forwards every Future method to one wrapped delegate fixed at construction.
 * Subclasses can override single methods while the rest pass through unchanged, and getDelegate
 * exposes the wrapped instance.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import crypto.strings.StringDecoder;

public abstract class ForwardingFuture<V> implements java.util.concurrent.Future<V> {

    public ForwardingFuture(Future<V> future) {
        // A null future fails here with NullPointerException, so delegate is never null after
        // construction.
        Objects.requireNonNull(future, StringDecoder.decode("PVCejd"));
        this.delegate = future;
    }
    public final Future<V> delegate;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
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
    public V get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    /**
     * Returns the same object as the public delegate field.
     */
    public Future<V> getDelegate() {
        return this.delegate;
    }
}
