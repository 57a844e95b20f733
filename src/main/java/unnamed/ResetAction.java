/*
 * Zero-argument function that resets its stored object and returns Unit.
 */
package unnamed;

public final class ResetAction implements Function0 {

	public final Resettable obj;
	
	public ResetAction(Resettable obj) {
		this.obj = obj;
	}
	
	@Override
	public final Object invoke() {
		ResetHelper.reset(obj);
		return Unit.INSTANCE;
	}

}
