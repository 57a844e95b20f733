/*
 * Keeps a value graph as a map from each node to its NodeConnections, which hold that node's
 * neighbours and edge values. Every neighbour or edge query here fetches the node's entry and
 * delegates to it. directed and allowsSelfLoops are copied from the GraphSpec at construction, and
 * edgeCount is a stored counter returned as is.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import crypto.strings.StringDecoder;

@GraphAnnotation
public class MutableValueGraphImpl<N, V> extends ValueGraphBase<N, V> {

    public final boolean directed;
    public final boolean allowsSelfLoops;
    public final NodeOrdering<N> nodeOrder;

    public final NodeMap<N, NodeConnections<N, V>> nodeConnections;
    public long edgeCount;

    public MutableValueGraphImpl(GraphSpec<? super N> builder) {
        // Uses a capacity hint of 10 nodes when the spec gives no expected count; the kind of map
        // comes from the spec's node ordering.
        this(builder, builder.nodeOrder.createMap(builder.expectedNodeCount.or(10)), 0L);
    }

    public MutableValueGraphImpl(
            GraphSpec<? super N> builder,
            Map<N, NodeConnections<N, V>> nodeConnections,
            long edgeCount) {
        super(0);
        this.directed = builder.directed;
        this.allowsSelfLoops = builder.allowsSelfLoops;
        // getClass() serves as a null check: a null nodeOrder throws NullPointerException before
        // it is stored.
        builder.nodeOrder.getClass();
        this.nodeOrder = (NodeOrdering<N>) builder.nodeOrder;
        this.nodeConnections =
                (nodeConnections instanceof TreeMap)
                        ? new SortedNodeMap<>(nodeConnections, 0)
                        : new NodeMap<>(nodeConnections);
        // A negative edge count is rejected before it is stored.
        GraphChecks.checkNonNegative(edgeCount);
        this.edgeCount = edgeCount;
    }

    @Override
    public Set<N> predecessors(N node) {
        return checkedConnections(node).predecessors();
    }

    @Override
    public Set<N> successors(N node) {
        return checkedConnections(node).successors();
    }

    @Override
    public boolean isDirected() {
        return directed;
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return checkedConnections(node).nodes();
    }

    @Override
    public Set<N> nodes() {
        return nodeConnections.new KeySetView();

    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        // Both getClass() calls reject null nodes with NullPointerException before any map lookup.
        nodeU.getClass();
        nodeV.getClass();
        return hasEdgeBetweenNodes(nodeU, nodeV);
    }

    @Override
    public boolean hasEdgeConnecting(NodeEndpoints<N> endpoints) {
        endpoints.getClass();
        // Endpoints that isOrderingCompatible rejects give false, and the && skips the map lookup.
        return isOrderingCompatible(endpoints)
                && hasEdgeBetweenNodes(endpoints.nodeU, endpoints.nodeV);
    }

    @Override
    public NodeOrdering<N> nodeOrder() {
        return nodeOrder;
    }

    @Override
    public boolean allowsSelfLoops() {
        return allowsSelfLoops;
    }

    @Override
    public Set<NodeEndpoints<N>> incidentEdges(N node) {
        NodeConnections<N, V> connections = checkedConnections(node);
        // The view overrides only iteration and delegates to connections fetched beforehand, so an
        // unknown node fails at this call rather than during iteration.
        return new IncidentEdgeView<N>(this, node) {
            @Override
            public Iterator<NodeEndpoints<N>> iterator() {
                return connections.incidentEdges(node);
            }
        };
    }

    public final NodeConnections<N, V> checkedConnections(N node) {
        NodeConnections<N, V> connections = nodeConnections.get(node);
        // Every neighbour query goes through here, so an unknown node throws
        // IllegalArgumentException with the node's text in the message instead of returning an
        // empty set.
        if (connections == null) {
            String nodeText = String.valueOf(node);
            throw new IllegalArgumentException(
                    StringConcat.concat(nodeText.length() + 38, StringDecoder.decode("PVC9ak"), nodeText, StringDecoder.decode("PVC9aH")));
        }
        return connections;
    }

    public final boolean containsNode(@NullableArg N node) {
        // Accepts null and unknown nodes, and only reports whether the map holds them.
        return nodeConnections.containsKey(node);
    }

    @Override
    @NullableArg
    public V edgeValueOrDefault(NodeEndpoints<N> endpoints, @NullableArg V defaultValue) {
        // Unlike the node-pair overload, the endpoints go through validateEndpoints before the
        // lookup.
        validateEndpoints(endpoints);
        return edgeValueOrDefaultInternal(
                endpoints.nodeU,
                endpoints.nodeV,
                defaultValue);
    }

    @Override
    @NullableArg
    public V edgeValueOrDefault(
            N nodeU, N nodeV, @NullableArg V defaultValue) {
        nodeU.getClass();
        nodeV.getClass();
        return edgeValueOrDefaultInternal(nodeU, nodeV, defaultValue);
    }

    @NullableArg
    public final V edgeValueOrDefaultInternal(
            N nodeU, N nodeV, @NullableArg V defaultValue) {
        NodeConnections<N, V> connectionsU = nodeConnections.get(nodeU);
        // An unknown nodeU and a missing edge both produce null here, so both return defaultValue
        // instead of throwing.
        V value = (connectionsU == null) ? null : connectionsU.getValue(nodeV);
        return (value == null) ? defaultValue : value;
    }

    @Override
    public long edgeCount() {
        return edgeCount;
    }

    public final boolean hasEdgeBetweenNodes(N nodeU, N nodeV) {
        NodeConnections<N, V> connectionsU = nodeConnections.get(nodeU);
        // An edge exists when nodeV is among nodeU's successors; an unknown nodeU gives false
        // instead of throwing.
        return connectionsU != null && connectionsU.successors().contains(nodeV);
    }
}
