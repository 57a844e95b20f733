/*
 * Declares three operations on ShapePath, for API level 21: building one from seven floats,
 * applying a rectangle and value, and checking closure.
 */
package unnamed;

import android.graphics.RectF;

@RequiresApiLevel(21)
public interface ShapeConverter {
    void applyRect(RectF rect, float value, ShapePath path);

    ShapePath createPath(float first, float second, float third, float fourth, float fifth, float sixth, float seventh);

    boolean isClosed(ShapePath path);
}
