/*
 * Stores the most recent item passed to set or accept, and accept casts its argument to
 * ConsumedItem first.
 */
package unnamed;

public final class ConsumerHolder implements ThrowingConsumer {
    public ConsumedItem value;

    public ConsumerHolder() {}

    public void set(ConsumedItem item) throws Exception {
        this.value = item;
    }

    @Override
    public void accept(Object item) throws Exception {
        this.value = (ConsumedItem) item;
    }

    public ConsumerHolder(int unused) {}
}
