/*
 * Passes each invoke argument straight to r.y and returns its result unchanged.
 */
package unnamed;

public final class TextValueFunction implements ActionHandler {
   public TextValueFunction() {
      
   }

    @Override
    public final Object invoke(Object value) {
      return androidx.compose.ui.text.r.y(value);
   }

   public TextValueFunction(int i) {
   }
}
