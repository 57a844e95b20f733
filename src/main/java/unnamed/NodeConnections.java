/*
 * Contract for storing values per node, listing nodes, predecessors and successors, removing
 * nodes, and iterating NodePair edges incident to a node.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

@ApiMarker
public interface NodeConnections<N, V> {
    Set<N> nodes();

    Set<N> predecessors();

    Set<N> successors();

    void putValue(N node, V value);

    @Maybe
    V getValue(N nn);

    @Maybe
    @StabilityDecl2
    V removeValue(N n);

    void removeNode(N node);

    Iterator<NodePair<N>> incidentEdges(N node);

    @Maybe
    @StabilityDecl2
    V putIfAbsentValue(N n, V v);
}
