/*
 * ActionHandler that returns its argument cast to HandlerInput, throwing ClassCastException for
 * any other non-null type.
 */
package unnamed;

public final class HandlerInputCast implements ActionHandler {
   public HandlerInputCast() {
   }

   @Override
   public final Object invoke(Object value) {
      return (HandlerInput)value;
   }

   public HandlerInputCast(int ignored) {
   }
}
