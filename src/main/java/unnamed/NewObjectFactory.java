/*
 * Function that builds a new ProducedObject on every invoke, with nothing cached.
 */
package unnamed;

public final class NewObjectFactory implements Function0 {
   public NewObjectFactory() {
   }

   @Override
   public final Object invoke() {
      return new ProducedObject();
   }

   public NewObjectFactory(int i) {
   }
}
