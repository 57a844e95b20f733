/*
 * Wraps a delegate map and gives each key an expiry time, which the ExpiryPolicy computes at put
 * and expiryTimes stores beside the delegate. Expiry is lazy: get and containsKey evict only the
 * key asked for, while size, isEmpty, containsValue and the three views first sweep every expired
 * key. remove and clear drop both the value and its expiry record, which keeps the two maps in
 * step. Serialization writes the default fields and then the delegate, and reading restores them
 * in that order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import security.strings.StringDecoder;

public class ExpiringMap<K, V> extends DelegatingMap<K, V> implements Serializable {
    public static final long SERIAL_VERSION = 1L;
    public final ExpiryPolicy<K, V> expiryPolicy;
    // Expiry time per key in epoch millis; a negative value never expires.
    public final Map<Object, Long> expiryTimes = new HashMap<>();

    public static class CreatedExpiry<K, V> implements ExpiryPolicy<K, V> {
        public static final long SERIAL_VERSION = 1L;
        /**
         * Milliseconds added to the current time at put; a negative duration means entries never
         * expire.
         */
        public final long duration;

        /**
         * With -1, every put records -1, so no entry ever expires.
         */
        public CreatedExpiry() {
            this(-1L);
        }

        public CreatedExpiry(long duration) {
            this.duration = duration;
        }

        public CreatedExpiry(long duration, TimeUnit timeUnit) {
            this(ExpiringMap.toMillis(duration, timeUnit));
        }

        @Override
        public long expiryFor(K k, V v) {
            long j = this.duration;
            long j2 = -1;
            // Negative durations keep -1, and the guard blocks overflow. At now 1000 and duration
            // 5000 the result is 6000, but a duration of Long.MAX_VALUE exceeds the limit for any
            // positive time and yields -1, so the entry never expires.
            if (j >= 0) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis <= Long.MAX_VALUE - j) {
                    j2 = currentTimeMillis + j;
                }
            }
            return j2;
        }
    }

    public interface ExpiryPolicy<K, V> extends Serializable {
        long expiryFor(K k, V v);
    }

    public ExpiringMap(long j, Map<K, V> map) {
        this(new CreatedExpiry(j), map);
    }

    public ExpiringMap(long j, TimeUnit timeUnit) {
        this(toMillis(j, timeUnit));
    }

    public ExpiringMap(long j, TimeUnit timeUnit, Map<K, V> map) {
        this(toMillis(j, timeUnit), map);
    }

    public ExpiringMap(Map<K, V> map) {
        this(-1L, map);
    }

    public static long convertToMillis(long j, TimeUnit timeUnit) {
        return toMillis(j, timeUnit);
    }

    /**
     * Must read in the same order writeState writes: default fields first, then the delegate
     * object.
     */
    private void readState(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.delegate = (Map) objectInputStream.readObject();
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readState(objectInputStream);
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MAX_VALUE or Long.MIN_VALUE, so
     * toMillis(90, SECONDS) is 90000 and toMillis(999, MICROSECONDS) is 0.
     */
    public static long toMillis(long j, TimeUnit timeUnit) {
        if (timeUnit != null) {
            return TimeUnit.MILLISECONDS.convert(j, timeUnit);
        }
        throw new NullPointerException(StringDecoder.decode("PVCkyh"));
    }

    private void writeState(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.delegate);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        writeState(objectOutputStream);
    }

    /**
     * A key with no record never expires, such as one already in the map passed to a constructor,
     * and neither does a negative time. Otherwise expiry is inclusive: with expiredAt 6000 the key
     * is live at 5999 and expired at 6000.
     */
    public final boolean isExpired(long now, Long expiredAt) {
        if (expiredAt == null || expiredAt < 0 || now < expiredAt) {
            return false;
        }
        return true;
    }

    @Override
    public void clear() {
        super.clear();
        this.expiryTimes.clear();
    }

    @Override
    public boolean containsKey(Object k) {
        removeIfExpired(k, System.currentTimeMillis());
        return super.containsKey(k);
    }

    @Override
    public boolean containsValue(Object obj) {
        removeExpired(System.currentTimeMillis());
        return super.containsValue(obj);
    }

    public final long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        removeExpired(System.currentTimeMillis());
        return super.entrySet();
    }

    public ExpiringMap(ExpiryPolicy<K, V> expiryPolicy) {
        this(expiryPolicy, new HashMap());
    }

    public final void removeExpired(long now) {
        // Entries leave expiryTimes through the iterator and the delegate through super.remove;
        // calling this.remove would change expiryTimes outside the iterator and break the
        // iteration.
        Iterator<Map.Entry<Object, Long>> it = this.expiryTimes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Long> entry = it.next();
            if (isExpired(now, entry.getValue())) {
                super.remove(entry.getKey());
                it.remove();
            }
        }
    }

    public final void removeIfExpired(Object key, long now) {
        // Goes through this.remove so the expiry record is dropped together with the value.
        if (isExpired(now, this.expiryTimes.get(key))) {
            remove(key);
        }
    }

    @Override
    public V get(Object obj) {
        removeIfExpired(obj, System.currentTimeMillis());
        return super.get(obj);
    }

    @Override
    public boolean isEmpty() {
        removeExpired(System.currentTimeMillis());
        return super.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        removeExpired(System.currentTimeMillis());
        return super.keySet();
    }

    @Override
    public V put(K k, V v) {
        // Putting a key again replaces its expiry, so its timer restarts from the new put.
        this.expiryTimes.put(k, Long.valueOf(this.expiryPolicy.expiryFor(k, v)));
        return super.put(k, v);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Each entry goes through put so it gets its own expiry from the policy.
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object obj) {
        this.expiryTimes.remove(obj);
        return super.remove(obj);
    }

    @Override
    public int size() {
        removeExpired(System.currentTimeMillis());
        return super.size();
    }

    @Override
    public Collection<V> values() {
        removeExpired(System.currentTimeMillis());
        return super.values();
    }

    public ExpiringMap() {
        this(-1L);
    }

    public ExpiringMap(long duration) {
        this(new CreatedExpiry(duration), new HashMap());
    }

    /**
     * A null policy throws NullPointerException after the delegate has already been handed to the
     * superclass.
     */
    public ExpiringMap(ExpiryPolicy<K, V> expiryPolicy, Map<K, V> map) {
        super(map);
        if (expiryPolicy != null) {
            this.expiryPolicy = expiryPolicy;
            return;
        }
        throw new NullPointerException(StringDecoder.decode("PVCkyC"));
    }
}
