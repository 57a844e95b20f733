/*
 * Calls RemoteSettings.create() on every provide call and returns its result.
 */
package unnamed;

public final class ProviderFunction
implements ValueProvider {
  public ProviderFunction() {
  }

  @Override
  public final Object provide() {
    return RemoteSettings.create();
  }

  public ProviderFunction(int i) {
  }
}
