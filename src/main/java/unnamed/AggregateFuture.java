/*
 * Base for futures that track a countdown of outstanding inputs in V and a lazily built set of
 * exceptions in U. Every update goes through the shared ATOMIC_HELPER. The static initializer
 * builds that helper from reflective field updaters, or from a helper that locks on the future
 * itself if the updaters cannot be created. decrementAndGetRemaining returns the count left after
 * each call. getOrInitSuppressedExceptions creates the set on first use and lets the subclass seed
 * it before installing it.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import crypto.strings.StringDecoder;

@NonNullByDefault
@WebCompatible(emulated = true)
@ReflectionAccess(ReflectionAccess.Level.ALLOWED)
public abstract class AggregateFuture<OutputT> extends BaseFuture.TrustedFuture<OutputT> {
    /**
     * Chosen once in the static block and shared by every instance, so all instances use the same
     * update strategy.
     */
    public static final AtomicHelper ATOMIC_HELPER;
    public static final Logger LOGGER;
    // Field names are looked up by the field updaters below.
    public volatile int V;
    /**
     * Null until getOrInitSuppressedExceptions installs a set, and null again after
     * clearSuppressedExceptions.
     */
    @NullableArg
    public volatile Set<Throwable> U = null;

    public abstract static class AtomicHelper {
        public AtomicHelper() {
        }

        /**
         * Replaces the set with newSet only if the field still holds the expected set. Nothing is
         * returned, so callers reread the field to learn which set is installed.
         */
        public abstract void compareAndSetSuppressed(AggregateFuture<?> aggregateFuture, @NullableArg Set<Throwable> set, Set<Throwable> newSet);

        public abstract int decrementAndGetRemaining(AggregateFuture<?> aggregateFuture);

        public AtomicHelper(int i) {
        }
    }

    public static final class FieldUpdaterAtomicHelper extends AtomicHelper {
        public final AtomicReferenceFieldUpdater<AggregateFuture<?>, Set<Throwable>> suppressedUpdater;
        public final AtomicIntegerFieldUpdater<AggregateFuture<?>> remainingUpdater;

        public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
            super(0);
            this.suppressedUpdater = atomicReferenceFieldUpdater;
            this.remainingUpdater = atomicIntegerFieldUpdater;
        }

        @Override
        public void compareAndSetSuppressed(AggregateFuture<?> aggregateFuture, @NullableArg Set<Throwable> set, Set<Throwable> newSet) {
            this.suppressedUpdater.compareAndSet(aggregateFuture, set, newSet);
        }

        @Override
        public int decrementAndGetRemaining(AggregateFuture<?> aggregateFuture) {
            return this.remainingUpdater.decrementAndGet(aggregateFuture);
        }
    }

    public static final class SynchronizedAtomicHelper extends AtomicHelper {
        public SynchronizedAtomicHelper() {
            super(0);
        }

        @Override
        public void compareAndSetSuppressed(AggregateFuture<?> aggregateFuture, @NullableArg Set<Throwable> set, Set<Throwable> newSet) {
            synchronized (aggregateFuture) {
                if (AggregateFuture.getSuppressedExceptions(aggregateFuture) == set) {
                    AggregateFuture.setSuppressedExceptions(aggregateFuture, newSet);
                }
            }
        }

        @Override
        public int decrementAndGetRemaining(AggregateFuture<?> aggregateFuture) {
            int remaining;
            synchronized (aggregateFuture) {
                // decrementRemaining is a plain read followed by a write, so it must stay inside
                // this lock to avoid lost decrements.
                remaining = AggregateFuture.decrementRemaining(aggregateFuture);
            }
            return remaining;
        }

        public SynchronizedAtomicHelper(int i) {
            super(0);
        }
    }

    static {
        AtomicHelper atomicHelper;
        Logger logger = Logger.getLogger(AggregateFuture.class.getName());
        LOGGER = logger;
        Throwable th = null;
        try {
            // The updaters bind to the fields named "U" and "V" at class initialization. A rename
            // makes newUpdater throw, and every instance then uses the locking helper.
            atomicHelper = new FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(AggregateFuture.class, Set.class, "U"), AtomicIntegerFieldUpdater.newUpdater(AggregateFuture.class, "V"));
        } catch (Throwable error) {
            // Fall back to locking when the field updaters cannot be created.
            atomicHelper = new SynchronizedAtomicHelper(0);
            th = error;
        }
        ATOMIC_HELPER = atomicHelper;
        // The fallback still works, but the cause is logged at SEVERE with the error attached.
        if (th != null) {
            logger.log(Level.SEVERE, StringDecoder.decode("PVCf2t"), th);
        }
    }

    /**
     * remaining is the starting countdown; with 3, successive decrementAndGetRemaining calls
     * return 2, 1 and 0.
     */
    public AggregateFuture(int remaining) {
        super(0);
        this.V = remaining;
    }

    public static Set getSuppressedExceptions(AggregateFuture aggregateFuture) {
        return aggregateFuture.U;
    }

    public static Set setSuppressedExceptions(AggregateFuture aggregateFuture, Set set) {
        aggregateFuture.U = set;
        return set;
    }

    /**
     * Not atomic on its own; in this file it is called only from SynchronizedAtomicHelper while
     * that helper holds the future's lock.
     */
    public static int decrementRemaining(AggregateFuture aggregateFuture) {
        int i = aggregateFuture.V - 1;
        aggregateFuture.V = i;
        return i;
    }

    public abstract void initSuppressedExceptions(Set<Throwable> set);

    public final void clearSuppressedExceptions() {
        this.U = null;
    }

    public final int decrementAndGetRemaining() {
        return ATOMIC_HELPER.decrementAndGetRemaining(this);
    }

    /**
     * The fast path returns the existing set. Otherwise it builds a concurrent set, lets the
     * subclass seed it, and tries a compare-and-set from null. If another thread installed its set
     * first, that set wins and this one is dropped, so concurrent first callers get the same
     * instance.
     */
    public final Set<Throwable> getOrInitSuppressedExceptions() {
        Set<Throwable> set = this.U;
        if (set == null) {
            Set<Throwable> newSet = SetFactory.newConcurrentSet();
            initSuppressedExceptions(newSet);
            ATOMIC_HELPER.compareAndSetSuppressed(this, null, newSet);
            Set<Throwable> current = this.U;
            // The reread is non-null unless clearSuppressedExceptions ran in between;
            // requireNonNull turns that case into an immediate NullPointerException.
            Objects.requireNonNull(current);
            set = current;
        }
        return set;
    }
}
