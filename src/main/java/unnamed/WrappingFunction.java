/*
 * Adapts a zero-argument Function0 to the one-argument ActionHandler shape: it casts the argument
 * to Unit2, runs the wrapped function, and returns Unit.INSTANCE.
 */
package unnamed;

public final class WrappingFunction implements ActionHandler {
	public final Function0 delegate;
	
	public WrappingFunction(Function0 delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object invoke(Object object) {
		Function0 function = this.delegate;
		Unit2 result = (Unit2) object;
		function.invoke();
		return Unit.INSTANCE;
	}
}
