/*
 * Mutable rectangle with a scale factor, filled from a BoundsBuffer; width and height are right
 * minus left and bottom minus top.
 */
package unnamed;

public class Bounds2
{

    public float scale;
    public int bottom;
    public int right;
    public int left;
    public int top;

    public Bounds2() {
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }

    public void readFrom(BoundsBuffer buffer) {

        left = buffer.getLeft();
        top = buffer.getTop();
        right = buffer.getRight();
        bottom = buffer.getBottom();
        // Scale is narrowed to float.
        scale = (float)buffer.getScale();
    }
}
