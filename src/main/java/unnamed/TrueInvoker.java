/*
 * Casts its argument to Item, hands it to ItemHandler.handle, then answers Boolean.TRUE.
 */
package unnamed;

public final class TrueInvoker implements OneArgFunction {
   public TrueInvoker() {}

   @Override
   public final Object invoke(Object item) {
      ItemHandler.handle((Item)item);
      return Boolean.TRUE;
   }

   public TrueInvoker(int i) {}
}
