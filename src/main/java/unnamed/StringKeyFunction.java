/*
 * ActionHandler that casts its argument to String and returns DisabledInputComposable.checkText
 * applied to it.
 */
package unnamed;

public final class StringKeyFunction implements ActionHandler {
   public StringKeyFunction() {
   }

   @Override
   public final Object invoke(Object value) {
      return DisabledInputComposable.checkText((String)value);
   }

   public StringKeyFunction(int i) {
   }
}
