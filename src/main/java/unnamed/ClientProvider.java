/*
 * On each invoke, returns whatever a static internal SDK call produces.
 */
package unnamed;

public final class ClientProvider implements Function0 {
   public ClientProvider() {
   }

   @Override
   public final Object invoke() {
      return com.salesforce.android.smi.core.internal.c.k();
   }

   public ClientProvider(int unused) {
   }
}
