/*
 * Abstract array-queue base holding a producer limit that starts at maxSize and is read with
 * volatile semantics.
 */
package unnamed;

import crypto.strings.StringDecoder;

public abstract class ProducerLimitedQueue<E> extends ArrayQueueBase<E> {

    private static final long P_LIMIT_OFFSET =
            UnsafeAccess.fieldOffset(ProducerLimitedQueue.class, StringDecoder.decode("PVCem3"));

    private volatile long producerLimit;

    public ProducerLimitedQueue(int maxSize) {
        super(maxSize);
        producerLimit = maxSize;
    }

    public final long lvProducerLimit() {
        return producerLimit;
    }

    // ordered (lazy) store of the producer limit
    public final void soProducerLimit(long newLimit) {
        // Writes through the Unsafe offset resolved once at class load; an ordered store rather
        // than a full volatile write.
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_LIMIT_OFFSET, newLimit);
    }
}
