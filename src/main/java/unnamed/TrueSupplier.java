package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns Boolean.TRUE on every call; both constructors do nothing.
 */
public final class TrueSupplier implements Function0 {
   public TrueSupplier() {
   }

   @Override
   public final Object invoke() {
      return Boolean.TRUE;
   }

   public TrueSupplier(int unused) {
   }
}
