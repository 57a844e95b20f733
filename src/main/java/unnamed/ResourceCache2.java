/*
 * Size-bounded cache keyed by a model plus width and height, with keys drawn from a static pool to
 * cut allocations. get borrows a key for lookup and returns it to the pool at once; put hands its
 * key to the cache, and that key goes back to the pool only when the cache evicts its entry.
 */
package unnamed;

import java.util.Queue;

public class ResourceCache2<A, B> {
    public static final int DEFAULT_SIZE = 250;
    public final BoundedCache<CacheKey<A>, B> cache;


    public ResourceCache2() {
        this(DEFAULT_SIZE);
    }

    public ResourceCache2(long size) {
        cache =
                new BoundedCache<CacheKey<A>, B>(size) {
                    @Override
                    public void onEvicted(@NonNullable CacheKey<A> key, @Nullable2 B oldValue) {
                        // Recycles the key the cache held, so it must not be used after eviction.
                        key.offerToPool();
                    }
                };
    }

    /**
     * Clears all entries from the cache.
     */
    public void clear() {
        cache.clearAll();
    }

    /**
     * Returns a value from the cache, or {@code null} if no value is cached.
     */
    @Nullable2
    public B get(A model, int width, int height) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        B result = cache.get(key);
        key.offerToPool();
        return result;
    }

    public void put(A model, int width, int height, B resourceClass) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        cache.put(key, resourceClass);
    }

    @Provisional
    public static final class CacheKey<A> {
        /**
         * One pool shared by every cache instance and key type; all access synchronizes on it.
         */
        public static final Queue<CacheKey<?>> POOL = QueueUtils.createQueue(0);
        public int width;
        public int height;
        public A model;

        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> result;
            synchronized (POOL) {
                result = (CacheKey<A>) POOL.poll();
            }
            if (result == null) {
                result = new CacheKey<>();
            }

            // Overwrites all fields, so a reused key carries nothing from its last use.
            result.set(model, width, height);
            return result;
        }

        public final void set(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void offerToPool() {
            synchronized (POOL) {
                POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<?> other = (CacheKey<?>) o;
                // The model must be non-null for equals and hashCode.
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2, width 3, model hash 5 gives (2*31+3)*31+5 = 2020.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
