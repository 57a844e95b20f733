/*
 * Provides one shared function instance, created once when the class initializes, that ignores its
 * input and returns null.
 */
package unnamed;

public final class NullFunction implements ActionHandler {
   public static final NullFunction INSTANCE;

   public NullFunction() {
   }

   public final Void invokeToNull(Object from) {
      return null;
   }

   @Override
   public Object invoke(Object from) {
      return null;
   }

   public NullFunction(int unused) {
   }

   static {
      NullFunction instance = new NullFunction(0);
      INSTANCE = instance;
   }
}
