/*
 * Stores a graph whose edges have their own identity. nodeConnections maps every node to its
 * NodeConnections, which answer adjacency and edge queries, and edgeToNode maps each edge to one
 * reference endpoint. The directed, parallel-edge and self-loop flags and the node and edge orders
 * are copied from the spec once and never change. Node queries go through getNodeConnections and
 * edge queries through nodeOfEdge, and both throw IllegalArgumentException for an unknown element.
 * incidentNodes finds the second endpoint by asking the reference node's connections for the node
 * at the edge's other end.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import crypto.strings.StringDecoder;

@GraphAnnotation
public class StandardNetwork<N, E> extends BaseNetwork<N, E> {
    public final boolean directed;
    public final boolean allowsParallelEdges;
    public final boolean allowsSelfLoops;
    public final ItemOrder<N> nodeOrder;
    public final ItemOrder<E> edgeOrder;

    public final NodeMap<N, NodeConnections<N, E>> nodeConnections;

    public final NodeMap<E, N> edgeToNode;

    public StandardNetwork(NetworkSpec<? super N, ? super E> builder) {
        // When the spec gives no expected counts, the node map is sized for 10 entries and the
        // edge map for 20; for example, an unset expectedNodeCount gives createMap(10).
        this(builder, builder.nodeOrder.createMap(builder.expectedNodeCount.or(Integer.valueOf(10)).intValue()), builder.edgeOrder.createMap(builder.expectedEdgeCount.or(Integer.valueOf(20)).intValue()));
    }

    /**
     * Creates a network with the settings of {@code builder}, backed by the given node and edge maps.
     */
    public StandardNetwork(NetworkSpec<? super N, ? super E> builder,
                            Map<N, NodeConnections<N, E>> nodeConnections, Map<E, N> edgeToReferenceNode) {
        super(0);
        this.directed = builder.directed;
        this.allowsParallelEdges = builder.allowsParallelEdges;
        this.allowsSelfLoops = builder.allowsSelfLoops;
        this.nodeOrder = (ItemOrder<N>) builder.nodeOrder;
        this.edgeOrder = (ItemOrder<E>) builder.edgeOrder;

        // A TreeMap of nodes is wrapped in RecentEntryCache instead of a plain NodeMap; both offer
        // the NodeMap API used by the queries below.
        this.nodeConnections = (nodeConnections instanceof TreeMap) ? new RecentEntryCache<>(nodeConnections, 0) : new NodeMap<N, NodeConnections<N, E>>(nodeConnections);
        this.edgeToNode = new NodeMap<E, N>(edgeToReferenceNode);
    }

    @Override
    public Set<N> nodes() {
        return nodeConnections.new KeySet();
    }

    @Override
    public Set<E> edges() {
        return edgeToNode.new KeySet();
    }

    @Override
    public boolean isDirected() {
        return directed;
    }

    @Override
    public boolean allowsParallelEdges() {
        return allowsParallelEdges;
    }

    @Override
    public boolean allowsSelfLoops() {
        return allowsSelfLoops;
    }

    @Override
    public ItemOrder<N> nodeOrder() {
        return nodeOrder;
    }

    @Override
    public ItemOrder<E> edgeOrder() {
        return edgeOrder;
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return getNodeConnections(node).adjacentNodes();
    }

    @Override
    public Set<N> predecessors(N node) {
        return getNodeConnections(node).predecessors();
    }

    @Override
    public Set<N> successors(N node) {
        return getNodeConnections(node).successors();
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return getNodeConnections(node).incidentEdges();
    }

    @Override
    public Set<E> inEdges(N node) {
        return getNodeConnections(node).inEdges();
    }

    @Override
    public Set<E> outEdges(N node) {
        return getNodeConnections(node).outEdges();
    }

    @Override
    public EdgeEnds<N> incidentNodes(E edge) {
        N nodeU = nodeOfEdge(edge);
        // requireNonNull throws NullPointerException if the reference node has no entry in
        // nodeConnections.
        N nodeV = Objects.requireNonNull(nodeConnections.get(nodeU)).adjacentNode(edge);
        return EdgeEnds.of(this, nodeU, nodeV);
    }

    @Override
    public Set<E> edgesConnecting(N nodeU, N nodeV) {
        NodeConnections<N, E> connectionsU = getNodeConnections(nodeU);
        // getNodeConnections runs first, so an unknown nodeU still throws even when self-loops are
        // not allowed; nodes are compared by == identity, not equals.
        if (!allowsSelfLoops && nodeU == nodeV) {//不允许环路
            return SetFactory.emptySet();
        }
        //如果存在nodeV则返回true
        Preconditions4.checkArgument(nodeConnections.containsKey(nodeV), StringDecoder.decode("PVCkSr"), nodeV);
        return connectionsU.edgesConnecting(nodeV);
    }

    public final N nodeOfEdge(E edge) {
        N node = edgeToNode.get(edge);
        ///没有映射节点返回null
        if (node == null) {
            throw new IllegalArgumentException(String.format(StringDecoder.decode("PVCkS6"), edge));
        }
        return node;
    }

    public final NodeConnections<N, E> getNodeConnections(N node) {
        NodeConnections<N, E> connections = nodeConnections.get(node);
        if (connections == null) {
            throw new IllegalArgumentException(String.format(StringDecoder.decode("PVCkS0"), node));
        }
        return connections;
    }

    /**
     * Unlike getNodeConnections and nodeOfEdge, these membership checks return false for unknown
     * elements instead of throwing.
     */
    public final boolean containsNode(N node) {
        return nodeConnections.containsKey(node);
    }

    public final boolean containsEdge(E edge) {
        return edgeToNode.containsKey(edge);
    }
}
