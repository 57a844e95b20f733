/*
 * Abstract graph whose overridden read methods forward to the graph that subclasses return from
 * delegate(). delegate() is called again on every query, so results follow whatever graph it
 * returns at that moment. edgeCount alone is worked out here instead of being forwarded.
 */
package unnamed;

import java.util.Set;

/**
 * Graphe dont les méthodes de lecture sont implémentées en faisant suivre les requêtes au graphe
 * délégué.
 */
@Unstable
public abstract class DelegatingGraph<N> extends GraphBase<N> {

    public DelegatingGraph() {
        super(0);
    }

    /**
     * Retourne le graphe délégué. Les méthodes en lecture sont implémentées via des
     * appels au graphe retourné.
     */
    public abstract GraphView<N> delegate();

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public NodeOrdering<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public NodeOrdering<N> incidentEdgeOrder() {
        return delegate().incidentEdgeOrder();
    }

    /**
     * Node arguments are passed through unchecked, so how an unknown node is handled is up to the
     * delegate.
     */
    @Override
    public Set<N> adjacentNodes(N node) {
        return delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return delegate().successors(node);
    }

    @Override
    public Set<NodePair<N>> incidentEdges(N node) {
        return delegate().incidentEdges(node);
    }

    @Override
    public int degree(N node) {
        return delegate().degree(node);
    }

    @Override
    public int inDegree(N node) {
        return delegate().inDegree(node);
    }

    @Override
    public int outDegree(N node) {
        return delegate().outDegree(node);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    public boolean hasEdge(NodePair<N> endpoints) {
        return delegate().hasEdge(endpoints);
    }

    /**
     * Counts edges by taking the size of the delegate's edge set rather than calling its
     * edgeCount, so the result is that set's int size widened to long.
     */
    @Override
    public long edgeCount() {
        return delegate().edges().size();
    }

    /**
     * The int argument is ignored; both constructors call super with 0.
     */
    public DelegatingGraph(int i) {
        super(0);
    }
}
