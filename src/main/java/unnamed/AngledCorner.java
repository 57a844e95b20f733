/*
 * Scales the corner size by the interpolation factor and passes it, with the corner angle, into
 * two calls on a shape path.
 */
package unnamed;

public class AngledCorner extends ShapeCorner {
   public float angle = -1.0F;

   public AngledCorner() {
      super(0);
   }

   @Deprecated
   public AngledCorner(float angle) {
      super(0);
      this.angle = angle;
   }

   @Override
   public void buildPath(@NonNull com.google.android.material.shape.c path, float cornerAngle, float interpolation, float size) {
      size *= interpolation;
      path.r(0.0F, size, 180.0F, 180.0F - cornerAngle);
      // Uses the already scaled size, e.g. size 8 at interpolation 0.5 gives 4, so the diameter is
      // 8.
      float diameter = 2.0F * size;
      path.a(0.0F, 0.0F, diameter, diameter, 180.0F, cornerAngle);
   }
}
