/*
 * Calls Defaults.create() on every invoke and returns its result; the int constructor ignores its
 * argument.
 */
package unnamed;

public final class SupplierAdapter3
implements Function0 {
  public SupplierAdapter3() {
  }

  @Override
  public final Object invoke() {
    return Defaults.create();
  }

  public SupplierAdapter3(int i) {
  }
}
