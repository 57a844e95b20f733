package unnamed

/**
 * An iterator over a sequence of values of type `Int`.
 */
public abstract class IntIterator : Iterator<Int> {
    /**
     * This is final so subclasses implement only nextInt; the boxed Int is produced here.
     */
    override final fun next(): Int {
        return nextInt()
    }

    /** Returns the next element in the iteration. */
    public abstract fun nextInt(): Int
}
