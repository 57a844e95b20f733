/*
 * Value provider whose invoke always returns the shared UnitValue.INSTANCE.
 */
package unnamed;

public final class UnitSupplier4 implements ValueProvider {
   public UnitSupplier4() {
   }

   @Override
   public final Object invoke() {
      return UnitValue.INSTANCE;
   }

   public UnitSupplier4(int i) {
   }
}
