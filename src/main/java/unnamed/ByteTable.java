package unnamed;

import java.nio.ByteBuffer;

/**
 * A {@link VectorView} of float values.
 */
public final class ByteTable extends VectorView {

  public ByteTable() {
    super(0);
  }

  /**
   * Points this vector at the given offset in the buffer, using 4-byte elements.
   */
  public ByteTable putIntAt(int offset, ByteBuffer ms) {
    // The element size of 4 matches the 4-byte floats read by getFloatAt.
    reset(offset, 4, ms);
    return this;
  }

  public float getFloatAt(int offset) {
    return buffer.getFloat(elementOffset(offset));
  }
}
