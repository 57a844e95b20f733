/*
 * A NoArgFunction whose invoke returns InstanceFactory.create(), calling it again on each invoke.
 */
package unnamed;

public final class InstanceSupplier
    implements NoArgFunction {

  public InstanceSupplier() {}

  @Override
  public final Object invoke() {
    return InstanceFactory.create();
  }

  public InstanceSupplier(int i) {}
}
