/*
 * Adapts IntegerHandler to kd2. invoke casts its argument to Integer, which throws
 * ClassCastException for any other type, and then returns ht6.a.
 */
package unnamed;

public final class IntegerConsumerFunction implements kd2 {
   public final IntegerHandler handler;

   public IntegerConsumerFunction(IntegerHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object value) {
      Integer number = (Integer)value;
      this.handler.handle(number);
      return ht6.a;
   }
}
