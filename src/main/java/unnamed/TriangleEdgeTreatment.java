package unnamed;

import com.google.android.material.shape.ShapePath;

/** Edge treatment that creates a triangle shape along the edge. */
public class TriangleEdgeTreatment extends EdgeTreatment {
  public final float size;
  public final boolean inside;

  /** Creates a triangle edge treatment with a triangle of the specified size. */
  public TriangleEdgeTreatment(float size, boolean inside) {
    this.size = size;
    this.inside = inside;
  }

  /**
   * Adds a triangular edge to the supplied {@link ShapePath}, with a vertex at {@code center}
   * that is inset or outset by {@code size}.
   */
  @Override
  public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
    // Inside puts the vertex at positive y and outside at negative y, both scaled by
    // interpolation. For size 10, interpolation 0.5 and center 50, the base runs 45 to 55 and the
    // vertex sits 5 off the edge. At interpolation 0 every point stays on y = 0.
    if (inside) {
      // Inside the shape
      shapePath.lineTo(center - size * interpolation, 0);
      shapePath.o(
          center,
          size * interpolation,
          center + size * interpolation,
          0);
      shapePath.lineTo(length, 0);
    } else {
      // Outside the shape
      shapePath.o(
          center - size * interpolation,
          0,
          center,
          -size * interpolation);
      shapePath.o(
          center + size * interpolation,
          0,
          length,
          0);
    }
  }
}
