/*
 * A y3 that also carries a Vk6 attribute set. Its member scope is computed once in the constructor
 * from descriptor.q().i().r().
 */
package unnamed;

import protection.crypto.StringDecoder;

public final class TypeWithAttributes extends y3 implements KG5 {

   @eW3
   public final Vk6 attributes;

   @eW3
   public final sA3 memberScope;

   public TypeWithAttributes(@eW3 CS3 descriptor, boolean nullable, @eW3 Vk6 attributes) {
      super(descriptor, nullable);
      DL2.p(descriptor, StringDecoder.decode("PVCeLK"));
      DL2.p(attributes, StringDecoder.decode("PVCeL4"));
      this.attributes = attributes;
      this.memberScope = descriptor.q().i().r();
   }

   @Override
   @eW3
   public Vk6 J0() {
      return this.attributes;
   }

   @Override
   @eW3
   public y3 T0(boolean nullable) {
      // Builds a fresh instance from the inherited N, the requested nullability and the same
      // attributes, so memberScope is computed again.
      return new TypeWithAttributes(this.N, nullable, this.attributes);
   }

   @Override
   @eW3
   public sA3 r() {
      return this.memberScope;
   }

   @Override
   @eW3
   public String toString() {
      // The suffix is one of two StringDecoder strings, chosen by the inherited flag O.
      return new StringBuilder(StringDecoder.decode("PVCeLs")).append(this.N).append(this.O? StringDecoder.decode("PVCeLo"):StringDecoder.decode("PVCeL5")).toString();
   }

}
