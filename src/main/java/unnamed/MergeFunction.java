/*
 * Two-argument function that casts its inputs to MergePart and Merger and returns Merger.merge of
 * them.
 */
package unnamed;

public final class MergeFunction implements zd2 {
    public MergeFunction() {
    }

    @Override // unnamed.zd2
    public final Object invoke(Object obj, Object obj2) {
        return Merger.merge((MergePart) obj, (Merger) obj2);
    }

    public MergeFunction(int i) {
    }
}
