package unnamed;

/**
 * Merges an input with a state into a new value.
 */
public final class PairMerger implements BinaryInvoker {

    public PairMerger() {}

    /**
     * Argument order matters: the first must be a MergeInput and the second a MergeState, or
     * ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object entryA, Object entryB) {
        return MergeState.combine((MergeInput) entryA, (MergeState) entryB);
    }

    public PairMerger(int i) {}
}
