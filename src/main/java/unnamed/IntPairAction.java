/*
 * Adapts a two-argument callback by passing the stored handler and both arguments, cast to
 * Integer, to owner.handleIntPair, then returning Unit.
 */
package unnamed;

public final class IntPairAction implements ComposeLambda2 {
   public final IntTarget owner;
   public final IntSource handler;

   public IntPairAction(IntTarget owner, IntSource handler) {
      this.owner = owner;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      this.owner.handleIntPair(this.handler, (Integer)first, (Integer)second);
      return Unit.INSTANCE;
   }
}
