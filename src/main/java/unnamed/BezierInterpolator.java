/*
 * Turns a path from (0,0) to (1,1) into an interpolation curve. The quadratic or cubic control
 * points give the path, which is sampled into x and y tables at equal steps of arc length. Each
 * getInterpolation call then binary-searches the x table and blends the two nearest y samples. The
 * constructor fills the tables once, and after that they are only read, so one instance can serve
 * repeated calls.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator
{
    public static final float STEP = 0.002f;
    public final float[] xValues;
    public final float[] yValues;
    
    public BezierInterpolator(final float n, final float n2) {
        this(quadPath(n, n2));
    }
    
    public BezierInterpolator(final float n, final float n2, final float n3, final float n4) {
        this(cubicPath(n, n2, n3, n4));
    }
    
    public BezierInterpolator(final Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float length = pathMeasure.getLength();
        // The segment count is the path length divided by the 0.002 step, truncated. A length near
        // 1.5 gives about 750 segments, and the arrays hold one extra entry for the end point.
        final int n = (int)(length / 0.002f);
        this.xValues = new float[n + 1];
        this.yValues = new float[n + 1];
        final float[] array = new float[2];
        for (int i = 0; i < n + 1; ++i) {
            // length * i / n walks from distance 0 at i = 0 to the full length at i = n, so the
            // first and last samples are the path's two end points.
            pathMeasure.getPosTan(length * i / n, array, null);
            this.xValues[i] = array[0];
            this.yValues[i] = array[1];
        }
    }
    
    public static Path cubicPath(final float n, final float n2, final float n3, final float n4) {
        final Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(n, n2, n3, n4, 1.0f, 1.0f);
        return path;
    }
    
    public static Path quadPath(final float n, final float n2) {
        final Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(n, n2, 1.0f, 1.0f);
        return path;
    }
    
    @Override
    public float getInterpolation(final float n) {
        // Inputs outside the open range (0, 1) return the fixed end values without searching.
        if (n <= 0.0f) {
            return 0.0f;
        }
        if (n >= 1.0f) {
            return 1.0f;
        }
        int n2 = 0;
        int n3 = this.xValues.length - 1;
        // Keeps n2 and n3 such that xValues[n2] <= n < xValues[n3], and stops when they are
        // adjacent. This relies on x values increasing along the path.
        while (n3 - n2 > 1) {
            final int n4 = (n3 + n2) / 2;
            if (n < this.xValues[n4]) {
                n3 = n4;
            }
            else {
                n2 = n4;
            }
        }
        final float n5 = this.xValues[n3] - this.xValues[n2];
        // Two samples with equal x would make the division below divide by zero, so the lower
        // sample's y is used directly.
        if (n5 == 0.0f) {
            return this.yValues[n2];
        }
        // The fraction of the way from xValues[n2] to xValues[n3]. For example, n = 0.25 between
        // samples at x 0.2 and 0.3 gives 0.5.
        final float n6 = (n - this.xValues[n2]) / n5;
        final float n7 = this.yValues[n2];
        return FloatOps.lerp(this.yValues[n3], n7, n6, n7);
    }
}
