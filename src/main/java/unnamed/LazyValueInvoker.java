/*
 * Adapts a ValueSupplier to Function0: each invoke returns ValueSupplier.get applied to the stored
 * source.
 */
package unnamed;

public class LazyValueInvoker implements Function0 {

	public final ValueSupplier source;

	public LazyValueInvoker(ValueSupplier source) {
		this.source = source;
	}

	@Override
	public Object invoke() {
		return ValueSupplier.get(source);
	}

}
