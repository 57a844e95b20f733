/*
 * Easing that returns its input unchanged, after passing it to MotionTokens.identity.
 */
package unnamed;

public final class FloatIdentity implements Easing {
   public FloatIdentity() {
   }

   @Override
   public final float transform(float value) {
      MotionTokens.identity(value);
      return value;
   }

   public FloatIdentity(int i) {
   }
}
