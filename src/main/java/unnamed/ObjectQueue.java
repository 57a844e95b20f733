package unnamed;

/**
 * A queue of items that can be offered and polled.
 *
 * @param <T> the value type
 */
public interface ObjectQueue<T> {
    /**
     * Removes every queued item.
     */
    void clear();

    /**
     * Does this queue contain elements?
     *
     * @return true, if this queue is currently empty
     */
    boolean isEmpty();

    /**
     * Either argument may be null.
     */
    boolean areSame(@Nullable3 T o1, @Nullable3 T o2);

    /**
     * Offer the next value.
     *
     * @param value the item to offer
     * @return true if the value was accepted
     */
    boolean offer(@Nullable3 T value);

    /**
     * Poll for the next value, removing it from the queue.
     *
     * @return the polled item, or null
     * @throws Exception if something goes wrong while trying to poll
     */
    @MaybeNull
    T poll() throws Exception;
}
