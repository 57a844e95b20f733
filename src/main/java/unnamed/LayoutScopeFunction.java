/*
 * Casts each invoke argument to androidx.compose.ui.layout.C.a and returns LayoutPlacement.place
 * on it; an argument of another type throws ClassCastException.
 */
package unnamed;

public final class LayoutScopeFunction implements ActionHandler {
   public LayoutScopeFunction() {
      
   }

    @Override
    public final Object invoke(Object value) {
      return LayoutPlacement.place((androidx.compose.ui.layout.C.a) value);
   }

   public LayoutScopeFunction(int i) {
   }
}
