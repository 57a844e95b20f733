/*
 * Supplies the current result of RemoteSettings.isUpdateCheckEnabled(), reading it again on every
 * get call.
 */
package unnamed;

public final class DefaultValueSupplier4 implements ValueProvider {
  public DefaultValueSupplier4() {}

  @Override
  public final Object get() {
    return RemoteSettings.isUpdateCheckEnabled();
  }

  public DefaultValueSupplier4(int unused) {}
}
