/*
 * A Kotlin no-argument function that does nothing and returns Unit; both constructors behave the
 * same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier2 implements Function0 {
   public UnitSupplier2() {}

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public UnitSupplier2(int i) {}
}
