/*
 * A Kotlin no-argument callback that sends an up event to the wrapped drag listener and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction implements Function0 {
   public final DragListener delegate;

   public ClearAction(DragListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object invoke() {
      this.delegate.onUp();
      return Unit.INSTANCE;
   }
}
