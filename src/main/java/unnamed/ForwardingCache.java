/*
 * Decorator base for caches: every KeyValueCache operation is passed unchanged to whatever
 * delegate() returns, so a subclass overrides only the calls it wants to alter. delegate() is
 * called again on each operation, so a subclass may switch targets between calls.
 * SimpleForwardingCache fixes the delegate at construction, and describe exposes the delegate as
 * the description.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

@PublicApi
@NonNullByDefault
public abstract class ForwardingCache<K, V> extends AbstractDescribable implements KeyValueCache<K, V> {

    public ForwardingCache() {
        super(0);
    }

    /**
     * Consulted on every call; if it returns null, each forwarding method throws
     * NullPointerException.
     */
    public abstract KeyValueCache<K, V> delegate();

    @Override
    public void cleanUp() {
        delegate().cleanUp();
    }

    @NullableArg
    @Override
    public V getIfPresent(Object key) {
        return delegate().getIfPresent(key);
    }

    @Override
    public void invalidateAll(Iterable<? extends Object> keys) {
        delegate().invalidateAll(keys);
    }

    @Override
    public V get(K k, Callable<? extends V> loader) throws ExecutionException {
        return delegate().get(k, loader);
    }

    @Override
    public ImmutableMapping<K, V> getAllPresent(Iterable<? extends Object> keys) {
        return delegate().getAllPresent(keys);
    }

    @Override
    public CacheStatistics stats() {
        return delegate().stats();
    }

    @Override
    public void invalidate(Object key) {
        delegate().invalidate(key);
    }

    @Override
    public ConcurrentMap<K, V> asMap() {
        return delegate().asMap();
    }

    @Override
    public void put(K k, V v) {
        delegate().put(k, v);
    }

    @Override
    public void invalidateAll() {
        delegate().invalidateAll();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        delegate().putAll(m);
    }

    @Override
    public long size() {
        return delegate().size();
    }

    /**
     * The description is the delegate itself, not a summary of this wrapper.
     */
    @Override
    public Object describe() {
        return delegate();
    }

    public ForwardingCache(int i) {
        super(0);
    }

    public abstract static class SimpleForwardingCache<K, V> extends ForwardingCache<K, V> {

        public final KeyValueCache<K, V> cache;

        public SimpleForwardingCache(KeyValueCache<K, V> cache) {
            super(0);
            // null check
            cache.getClass();
            this.cache = cache;
        }

        @Override
        public final KeyValueCache<K, V> delegate() {
            return cache;
        }

        @Override
        public Object describe() {
            return cache;
        }
    }
}
