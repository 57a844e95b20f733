/*
 * Adapts a one-argument action into calling stop on a Stoppable and returning VoidResult.INSTANCE.
 */
package unnamed;

public final class StopInvoker implements ActionHandler {
	public StopInvoker() {
	}

	@Override
	public final Object invoke(Object p1) {
		((Stoppable) p1).stop();
		return VoidResult.INSTANCE;
	}

	public StopInvoker(int i) {
	}
}
