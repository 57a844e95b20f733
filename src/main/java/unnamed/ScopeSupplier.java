/*
 * A no-argument function that returns whatever FormatHelper.provide() gives on each call.
 */
package unnamed;

public final class ScopeSupplier implements Function0 {
  public ScopeSupplier() {}

  @Override
  public final Object invoke() {
    return FormatHelper.provide();
  }

  public ScopeSupplier(int i) {}
}
