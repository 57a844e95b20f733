/*
 * Value provider whose get returns RemoteSettings.defaultInstance() on every call.
 */
package unnamed;

public final class SupplierAdapter4 implements ValueProvider {

	public SupplierAdapter4() {}

	@Override
	public final Object get() {
		return RemoteSettings.defaultInstance();
	}

	public SupplierAdapter4(int i) {}
}
