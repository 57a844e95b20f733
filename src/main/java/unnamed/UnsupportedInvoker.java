/*
 * A no-argument function whose invoke never returns normally and fails through Failures.fail.
 */
package unnamed;

public final class UnsupportedInvoker implements Function0 {
  public UnsupportedInvoker() {}

  @Override
  public final Object invoke() {
    Failures.fail();
    // If fail returns, throw null raises a NullPointerException.
    throw null;
  }

  public UnsupportedInvoker(int unused) {}
}
