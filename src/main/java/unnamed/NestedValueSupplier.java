/*
 * Supplies a value on demand by passing the stored owner to Provider2.Companion.resolve on every
 * invoke.
 */
package unnamed;

public class NestedValueSupplier implements ValueProducer {
   public final Provider2 owner;

   public NestedValueSupplier(Provider2 owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return Provider2.Companion.resolve(this.owner);
   }
}
