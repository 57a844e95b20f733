/*
 * Supplies RemoteSettings.getDefaults() afresh on each get call, and both constructors do nothing.
 */
package unnamed;

public final class ListSupplier implements ValueProvider {
   public ListSupplier() {
   }

   @Override
   public final Object get() {
      return RemoteSettings.getDefaults();
   }

   public ListSupplier(int i) {
   }
}
