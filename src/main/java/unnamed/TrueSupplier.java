package unnamed;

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
