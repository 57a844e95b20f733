/*
 * Holds a bounded list of pooled entries and sweeps it, moving entries between integer states by
 * compare-and-set. tryAdd accepts an entry only if it can switch it from state 1 to 2, and
 * addEntry then appends it unless the list is full, counting overflows instead. evictStale runs at
 * most once per second. It drops null, released, expired and stale-but-exhausted entries, and
 * marks the remaining stale ones. Age limits are a fixed 12 hours since creation and an idle
 * timeout taken from the config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActiveEntryList {
    public static final int STATE_INVALID = -1;
    public static final int STATE_NEW = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_STALE = 3;
    public static final int STATE_EXPIRED = 4;
    public long lastEvictTime = 0;
    public final int capacity;
    public final long maxAgeMillis;
    public final int staleAgeMillis;
    public final EvictionListener listener;
    public final List<PooledEntry> entries;
    public int overflowCount;
    public int retainedCount;
    public int expiredCount;

    public ActiveEntryList(EntryPoolConfig logger, int capacity, EvictionListener listener) {
        // Hard cap on age since creation, used by isExpired.
        this.maxAgeMillis = TimeUnit.HOURS.toMillis(12L);
        this.entries = new ArrayList<PooledEntry>(16);
        this.overflowCount = 0;
        this.retainedCount = 0;
        this.expiredCount = 0;
        this.capacity = capacity;
        // The idle timeout is converted from seconds to milliseconds and narrowed to int, e.g. 300
        // seconds gives 300000.
        this.staleAgeMillis = (int)TimeUnit.SECONDS.toMillis(logger.getIdleTimeoutSeconds());
        this.listener = listener;
    }

    public boolean tryAdd(EntryPool.Entry o) {
        if (!(o instanceof PooledEntry)) {
            return false;
        }
        PooledEntry d = (PooledEntry)o;
        // Only an entry in state 1 (STATE_ACTIVE) is accepted. After a successful add it sits in
        // state 2, so a second tryAdd on the same entry fails.
        if (!d.compareAndSetState(1, 2)) {
            return false;
        }
        this.addEntry(d);
        return true;
    }

    public final void addEntry(PooledEntry d) {
        if (d.isReleased()) {
            return;
        }
        // At capacity the entry is not stored and only overflowCount grows, so the list never
        // exceeds capacity.
        if (this.entries.size() == this.capacity) {
            ++this.overflowCount;
        }
        else {
            this.entries.add(d);
        }
    }

    // Removes the entry at the index by moving the last entry into its place.
    public final void removeAt(final int n) {
        // Order is not preserved. Callers must pass an index inside a non-empty list, as the sweep
        // loop does.
        final int n2 = this.entries.size() - 1;
        this.entries.set(n, this.entries.get(n2));
        this.entries.remove(n2);
    }

    public void evictStale(final long lastEvictTime) {
        // Throttle: if the previous sweep ran at 5000 ms, a call at 5999 returns early and a call
        // at 6000 sweeps.
        if (lastEvictTime < this.lastEvictTime + TimeUnit.SECONDS.toMillis(1L)) {
            return;
        }
        // The index advances only when an entry is kept, because removeAt moves the last entry
        // into slot i and that entry still needs checking.
        for (int i = 0; i < this.entries.size(); ) {
            final PooledEntry d = this.entries.get(i);
            if (d == null) {
                this.removeAt(i);
            } else if (d.isReleased()) {
                // A failed state swap is ignored here and in the next branches; the entry is
                // removed either way.
                d.compareAndSetState(3, -1);
                this.removeAt(i);
            } else if (this.isExpired(lastEvictTime, d)) {
                d.compareAndSetState(3, 4);
                ++this.expiredCount;
                this.removeAt(i);
            } else if (this.isStale(lastEvictTime, d)) {
                // A stale entry whose remaining retries are null or at most 0 is removed.
                // Otherwise it moves from 2 to 3, is counted and notified, and stays in the list.
                if (this.isExhausted(d)) {
                    d.compareAndSetState(2, -1);
                    this.removeAt(i);
                    continue;
                }
                d.compareAndSetState(2, 3);
                ++this.retainedCount;
                d.onStale();
                ++i;
            } else {
                ++i;
            }
        }
        // Reached only after a sweep that passed the throttle; an early return leaves both the
        // timestamp and the counters untouched.
        this.lastEvictTime = lastEvictTime;
        this.resetCounters();
    }

    public final void resetCounters() {
        // A null listener fails here with a NullPointerException before the counters are zeroed.
        this.listener.getClass();
        this.overflowCount = 0;
        this.retainedCount = 0;
        this.expiredCount = 0;
    }

    public final boolean isExpired(final long n, final PooledEntry entry) {
        // Creation nanos are converted to ms before subtracting. Example: created at 1000 ms and
        // swept at 43,201,001 ms gives an age of 43,200,001 ms, which is over 12 hours (43,200,000
        // ms), so the entry is expired.
        return n - TimeUnit.NANOSECONDS.toMillis(entry.getCreatedNanos()) > this.maxAgeMillis;
    }

    public final boolean isExhausted(final PooledEntry entry) {
        final Integer n = entry.getRemainingRetries();
        return n == null || n <= 0;
    }

    public final boolean isStale(final long n, final PooledEntry entry) {
        // Idle age counts from the later of creation and last access, so an entry that was never
        // accessed ages from its creation.
        return n - TimeUnit.NANOSECONDS.toMillis(Math.max(entry.getCreatedNanos(), entry.getLastAccessNanos())) > this.staleAgeMillis;
    }
}
