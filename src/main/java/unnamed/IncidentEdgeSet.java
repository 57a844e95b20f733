/*
 * Read-only set of the edges touching one node, answered from the graph's adjacency queries
 * without storing edges. contains accepts only EndpointPairs whose ordering matches the graph's
 * directedness. size counts incoming plus outgoing edges in directed graphs, counting a self-loop
 * once.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

@GraphAnnotation
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final N node;
  public final BaseGraph<N> graph;


  public IncidentEdgeSet(BaseGraph<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean remove(@NullableArg Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean contains(@NullableArg Object obj) {
    if (!(obj instanceof EndpointPair)) {
      return false;
    }
    EndpointPair<?> endpointPair = (EndpointPair<?>) obj;

    if (graph.isDirected()) {
      if (!endpointPair.isOrdered()) {
        return false;
      }
      Object source = endpointPair.source();
      Object target = endpointPair.target();
      // Either endpoint may be the node. For node n, (n, m) needs m among n's successors, and (m,
      // n) needs m among its predecessors.
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    }
    if (endpointPair.isOrdered()) {
      return false;
    }
    Set<N> adjacent = graph.adjacentNodes(node);
    Object a = endpointPair.nodeU;
    Object b = endpointPair.nodeV;
    return (node.equals(b) && adjacent.contains(a)) || (node.equals(a) && adjacent.contains(b));
  }

  @Override
  public int size() {
    if (graph.isDirected()) {
      int outDegree = graph.outDegree(node);
      int selfLoopCount = graph.successors(node).contains(node) ? 1 : 0;
      // A self-loop appears in both in-degree and out-degree, so subtracting one counts it once.
      // For example, in-degree 2 and out-degree 3 with a loop give 4.
      return graph.inDegree(node) + outDegree - selfLoopCount;
    } else {
      return graph.adjacentNodes(node).size();
    }
  }
}
