/*
 * Implements an editable graph on a ConfigurableValueGraph where every edge value is
 * GraphDefaults.Presence.EDGE_EXISTS, so an edge exists exactly when a value is present. The
 * boolean results come from the previous value the value graph returns.
 */
package unnamed;

/** An {@link EditableGraph} backed by an {@link EditableValueGraph}. */
@GraphNonnullByDefault
public final class MutableGraphImpl<N> extends GraphForwarder<N>
		implements EditableGraph<N> {
	public final EditableValueGraph<N, GraphDefaults.Presence> delegate;

	public MutableGraphImpl(GraphBuilderBase<? super N> g) {
		super();
		this.delegate = new ConfigurableValueGraph<N, GraphDefaults.Presence>(g);
	}

	@Override
	public GraphBase<N> delegate() {
		return this.delegate;
	}

	@Override
	public boolean addNode(N node) {
		return this.delegate.addNode(node);
	}

	@Override
	public boolean putEdge(N nodeU, N nodeV) {
		// putEdgeValue returns the previous value. Null means the edge is new, so adding the same
		// pair a second time returns false.
		return this.delegate.putEdgeValue(nodeU, nodeV, GraphDefaults.Presence.EDGE_EXISTS) == null;
	}

	@Override
	public boolean putEdge(Endpoints<N> endpoints) {
		checkEndpoints(endpoints);
		return putEdge(endpoints.nodeU, endpoints.nodeV);
	}

	@Override
	public boolean removeNode(N node) {
		return this.delegate.removeNode(node);
	}

	@Override
	public boolean removeEdge(N nodeU, N nodeV) {
		// A non-null removed value means an edge was actually there.
		return this.delegate.removeEdge(nodeU, nodeV) != null;
	}

	@Override
	public boolean removeEdge(Endpoints<N> endpoints) {
		checkEndpoints(endpoints);
		return removeEdge(endpoints.nodeU, endpoints.nodeV);
	}
}
