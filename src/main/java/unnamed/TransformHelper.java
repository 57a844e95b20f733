/*
 * Sets a target's position, then its scale, then its rotation, in that fixed order, from the four
 * given values.
 */
package unnamed;

public final class TransformHelper {

    public static void applyTransform(TransformTarget target, float x, float y, float scale, float rotation) {
        target.setPosition(x, y);
        target.setScale(scale);
        target.setRotation(rotation);
    }
}
