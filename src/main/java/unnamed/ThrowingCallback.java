/*
 * Handler that checks its fixed index against the value, cast to Integer, and then always throws
 * instead of returning.
 */
package unnamed;

public final class ThrowingCallback implements ActionHandler {
   public final int index;

   public ThrowingCallback(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object value) {
      IndexChecks.checkIndex(this.index, (Integer)value);
      throw null;
   }
}
