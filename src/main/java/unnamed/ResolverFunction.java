package unnamed;

/**
 * Forwards each request to the owner's resolver.
 */
public class ResolverFunction implements ActionHandler {
	public final RequestResolver owner;
	public ResolverFunction(RequestResolver owner) {
		this.owner = owner;
	}

	@Override
	public Object invoke(Object v) {
		// Arguments that are not a Request throw ClassCastException.
		return RequestResolver.resolve(owner, (RequestTypes.Request) v);
	}
}
