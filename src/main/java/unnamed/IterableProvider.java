/*
 * Successors strategy for GraphTraversal that casts each node to xd0 and returns M53.k0 of it as
 * that node's children.
 */
package unnamed;

public class IterableProvider implements GraphTraversal.Successors {
    public static final IterableProvider INSTANCE = new IterableProvider(0);

    public IterableProvider() {
    }

    @Override // unnamed.GraphTraversal.Successors
    public Iterable children(Object obj) {
        return M53.k0((xd0) obj);
    }

    public IterableProvider(int i) {
    }
}
