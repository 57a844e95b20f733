/*
 * Callback that receives a rectangle as four floats: x, y, width and height.
 */
package unnamed;

public interface BoundsListener {
    void onBounds(float x, float y, float width, float height);
}
