/*
 * Animates a point along a Path through a float property. Setting a fraction measures that share
 * of the path's length, converts it to a position and writes the position to the wrapped PointF
 * property. Reading returns the last fraction that was set.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathProperty<T> extends Property<T, Float> {
    /**
     * get returns this stored fraction and does not read it back from the target object, so it
     * starts at 0 until set is called.
     */
    public float fraction;
    public final Property<T, PointF> pointProperty;
    public final PathMeasure pathMeasure;
    /**
     * The same PointF instance is updated and passed on every set.
     */
    public final PointF point = new PointF();
    public final float[] tangentPosition = new float[2];
    public final float pathLength;

    public PathProperty(Property<T, PointF> pointProperty, Path path) {
        super(Float.class, pointProperty.getName());
        this.pointProperty = pointProperty;
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return Float.valueOf(this.fraction);
    }

    @Override
    public void set(T object, Float value) {
        this.fraction = value.floatValue();
        // The distance is the fraction times the length; for example, 0.5 on a path 200 long
        // samples at 100. The tangent is not requested.
        this.pathMeasure.getPosTan(value.floatValue() * this.pathLength, this.tangentPosition, null);
        this.point.x = this.tangentPosition[0];
        this.point.y = this.tangentPosition[1];
        this.pointProperty.set(object, this.point);
    }
}
