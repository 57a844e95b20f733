/*
 * Read-only graph that forwards queries to a backing graph built once from a snapshot. copyOf
 * turns any GraphView into this form: for each node it builds an adjacency entry whose neighbours
 * all map to the same presence marker, then wraps that map with the source's builder settings and
 * edge count. The Builder collects nodes and edges in a mutable graph set to default node order
 * and converts it through copyOf, and nodeOrder reports that same default order.
 */
package unnamed;

import java.util.Set;

@ImmutableType(containerOf="N")
@GraphAnnotation
@Beta3
public class ImmutableGraph<N> extends ForwardingGraph<N> {
    public final BaseGraph<N> backingGraph;

    public ImmutableGraph(BaseGraph<N> backingGraph) {
        super(0);
        this.backingGraph = backingGraph;
    }

    public static <N> ImmutableGraph<N> copyOf(GraphView<N> graph) {
        // An ImmutableGraph is returned as is, with no copy.
        if (graph instanceof ImmutableGraph) {
            return (ImmutableGraph) graph;
        }
        return new ImmutableGraph<>(
                new MutableValueGraphImpl<>(
                        GraphBuilder.from(graph),
                        buildAdjacencyMap(graph),
                        graph.edges().size()));
    }

    /**
     * Overload chosen when the static type is already ImmutableGraph; it only checks for null and
     * returns the argument.
     */
    @Deprecated
    public static <N> ImmutableGraph<N> copyOf(ImmutableGraph<N> graph) {
        // null check
        graph.getClass();
        return graph;
    }

    public static <N> ImmutableMapping<N, ValueGraph<N, EdgeMarkers.Presence>> buildAdjacencyMap(
            GraphView<N> graph) {
        ImmutableMapping.Builder adjacencyMap =
                ImmutableMapping.builder();
        for (N node : graph.nodes()) {
            adjacencyMap.put(node, buildNodeEntry(graph, node));
        }
        // Nodes are added in the order the source's nodes() iterates them.
        return adjacencyMap.build(true);
    }

    /**
     * Every neighbour maps to the same presence value. Directed graphs pass the node with its
     * incident edges; undirected ones pass a view of its successors.
     */
    public static <N> ValueGraph<N, EdgeMarkers.Presence> buildNodeEntry(GraphView<N> graph, N node) {
        EdgeMarkers.Presence presence = ((EdgeMarkers.Presence) null).PRESENT;
        FunctionUtils.ConstantFunction adjacentNodes =
                new FunctionUtils.ConstantFunction<>(presence);
        if (graph.isDirected()) {
            return DirectedConnections.of(node, graph.incidentEdges(node), adjacentNodes);
        }
        Set<N> successors = graph.successors(node);
        return UndirectedConnections.of(new MapHelpers.AsMapView<>(successors, adjacentNodes));
    }

    public static class Builder<N> {
        public final MutableGraphView<N> mutableGraph;

        public Builder(GraphBuilder<N> graph) {
            // Works on a copy so the caller's GraphBuilder keeps its own node order setting.
            GraphBuilder<N> copy = graph.copy();
            copy.setOrder(ElementOrder.defaultOrder());
            this.mutableGraph =
                    new MutableGraphImpl<>(copy);
        }

        @CanIgnoreReturnValue
        public ImmutableGraph.Builder<N> addNode(N node) {
            mutableGraph.addNode(node);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableGraph.Builder<N> putEdge(N node1, N node2) {
            mutableGraph.putEdge(node1, node2);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableGraph.Builder<N> addEdge(EdgeEndpoints<N> endpoints) {
            mutableGraph.addEdge(endpoints);
            return this;
        }

        public ImmutableGraph<N> build() {
            // Builds a new ImmutableGraph from the nodes and edges added so far.
            return ImmutableGraph.copyOf(mutableGraph);
        }
    }

    @Override
    public BaseGraph<N> delegate() {
        return backingGraph;
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return ElementOrder.defaultOrder();
    }
}
