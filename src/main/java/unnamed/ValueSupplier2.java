/*
 * A Kotlin no-argument function whose invoke has no effect and always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
   public ValueSupplier2() {
      
   }

    @Override
    public final Object invoke() {
      return Unit.INSTANCE;
   }

   public ValueSupplier2(int i) {
   }
}
