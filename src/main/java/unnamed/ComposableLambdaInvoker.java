/*
 * A two-argument function that casts its arguments to a composer and an Integer and builds the
 * four-item card with them.
 */
package unnamed;

public final class ComposableLambdaInvoker implements Lambda2 {
   public ComposableLambdaInvoker() {
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return TripDetailProductCardSingletons.buildFourItemCard((androidx.compose.runtime.a) composer, (Integer) changed);
   }

   public ComposableLambdaInvoker(int unused) {
   }
}
