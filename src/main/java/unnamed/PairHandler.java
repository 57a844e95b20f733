/*
 * Adapts a two-argument function call to Controller.handle, casting the arguments to Request2 and
 * Response2.
 */
package unnamed;

public final class PairHandler implements BinaryFunction {
	public final Controller owner;

	public PairHandler(Controller controller) {
		owner = controller;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Controller.handle(owner, (Request2) p1, (Response2) p2);
		// Returns TRUE whatever handle did.
		return Boolean.TRUE;
	}
}
