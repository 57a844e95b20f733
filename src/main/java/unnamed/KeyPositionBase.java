/*
 * Stores the settings of one position keyframe and turns them into coordinates. Integer, float and
 * string setters write fields chosen by numeric ids, and NaN marks an unset percentage.
 * positionType picks the geometry in both directions: 1 selects the polar form, 2 the path form,
 * and any other value the cartesian form. It does so both in positionTo, which expresses a given
 * point relative to a start and end, and in calcPoint, which places the key's own point in
 * calculatedX and calculatedY for getX, getY and isTouchingPoint.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import runtime.strings.StringDecoder;

public class KeyPositionBase extends KeyAttributeBase {
    public static final String NAME = StringDecoder.decode("PVCUYm");
    public static final int TYPE_CARTESIAN = 0;
    public static final int TYPE_LINEAR = 2;
    public static final int TYPE_PATH = 1;
    public static final int TYPE_POLAR = 2;
    public static final float Touch_Radius = 20.0f;
    public int curveType = UNSET;
    public int frame = UNSET;
    public float percentHeight = Float.NaN;
    public float percentWidth = Float.NaN;
    public float percentX = Float.NaN;
    public float percentY = Float.NaN;
    public int position = 0;
    public String target = null;
    public float percentAngle = Float.NaN;
    public float offsetAngle = Float.NaN;
    public int positionType = 0;
    public float calculatedX = Float.NaN;
    public float calculatedY = Float.NaN;

    public KeyPositionBase() {
        this.keyType = 2;
    }

    /**
     * Empty: this key puts nothing into the spline map.
     */
    @Override
    public void addValues(HashMap<String, SplineSet> splines) {
    }

    @Override
    public void addTouchedValues(HashSet<String> set) {
    }

    @Override
    public boolean setValue(int type, int value) {
        // Id 100 sets the inherited framePosition, 508 sets curveType and 510 sets positionType;
        // any other id goes to the superclass.
        if (type == 100) {
            this.framePosition = value;
            return true;
        } else if (type == 508) {
            this.curveType = value;
            return true;
        } else if (type != 510) {
            return super.setValue(type, value);
        } else {
            this.positionType = value;
            return true;
        }
    }

    @Override
    public boolean setFloatValue(int type, float value) {
        switch (type) {
            case 503:
                this.percentX = value;
                return true;
            case 504:
                this.percentY = value;
                return true;
            case 505:
                this.percentX = value;
                this.percentY = value;
                return true;
            case 506:
                this.percentWidth = value;
                return true;
            case 507:
                this.percentHeight = value;
                return true;
            // Unknown float ids return false without asking the superclass, unlike setValue and
            // setStringValue.
            default:
                return false;
        }
    }

    @Override
    public boolean setStringValue(int type, String value) {
        if (type != 501) {
            return super.setStringValue(type, value);
        }
        // A null value throws NullPointerException for id 501.
        this.target = value.toString();
        return true;
    }

    @Override
    public int getId(String name) {
        return KeyTypes.positionTypes.getId(name);
    }

    public void calcCartesian(Point start, Point end, float x, float y, String[] interpolate, float[] value) {
        float sx = start.getX();
        float sy = start.getY();
        // ex and ey are offsets from start, so each value is a fraction of the span; a zero span
        // gives an infinite or NaN result.
        float ex = end.getX() - sx;
        float ey = end.getY() - sy;
        // A null interpolate[0] fills both names and keeps the x fraction first. Otherwise x stays
        // first only when interpolate[0] matches the first name, and any other name swaps the
        // slots. Example: start (0,0), end (100,200) and point (50,50) give 0.5 then 0.25.
        if (interpolate[0] == null) {
            interpolate[0] = StringDecoder.decode("PVCUYi");
            value[0] = (x - sx) / ex;
            interpolate[1] = StringDecoder.decode("PVCUYZ");
            value[1] = (y - sy) / ey;
        } else if (StringDecoder.decode("PVCUYi").equals(interpolate[0])) {
            value[0] = (x - sx) / ex;
            value[1] = (y - sy) / ey;
        } else {
            value[1] = (x - sx) / ex;
            value[0] = (y - sy) / ey;
        }
    }

    public void calcPath(Path mPath, Point start, Point end, float x, float y, String[] interpolate, float[] value) {
        start.getClass();
        end.getClass();
        mPath.getClass();
        throw null;
    }

    public void calcPolar(Point start, Point end, float x, float y, String[] interpolate, float[] value) {
        float sx = start.getX();
        float sy = start.getY();
        float ex = end.getX();
        float ey = end.getY();
        float dx = ex - sx;
        float dy = ey - sy;
        float hypotenuse = (float) Math.hypot((double) dx, (double) dy);
        // Start and end closer than 1.0E-4 give zero for both values, which avoids dividing by the
        // near-zero length.
        if (((double) hypotenuse) < 1.0E-4d) {
            System.out.println(StringDecoder.decode("PVCUYK"));
            value[0] = 0.0f;
            value[1] = 0.0f;
            return;
        }
        float nx = dx / hypotenuse;
        float ny = dy / hypotenuse;
        // x2 holds the y offset and y2 the x offset. dot projects the offset onto the unit
        // direction, and dist turns it into a fraction of the length. Example: start (0,0), end
        // (100,0) and point (50,10) give dot 50 and dist 0.5.
        float x2 = y - sy;
        float y2 = x - sx;
        float dot = (y2 * nx) + (x2 * ny);
        float angle = MathHelper.computeAngle(y2, ny, nx * x2, hypotenuse);
        float dist = dot / hypotenuse;
        if (interpolate[0] == null) {
            interpolate[0] = StringDecoder.decode("PVCUY4");
            interpolate[1] = StringDecoder.decode("PVCUYs");
            value[0] = dist;
            value[1] = angle;
        } else if (StringDecoder.decode("PVCUY4").equals(interpolate[0])) {
            value[0] = dist;
            value[1] = angle;
        }
    }

    public void positionTo(Path mPath, Point start, Point end, float x, float y, String[] interpolate, float[] value) {
        int i = this.positionType;
        if (i == 1) {
            calcPolar(start, end, x, y, interpolate, value);
        } else if (i != 2) {
            calcCartesian(start, end, x, y, interpolate, value);
        } else {
            calcPath(mPath, start, end, x, y, interpolate, value);
        }
    }

    /**
     * Unset (NaN) coefficients count as 0. The offset (dx,dy) is mixed by percentWidth and
     * percentAngle for x, and by offsetAngle and percentHeight for y, then truncated to int.
     * Example: start (0,0), end (100,200), percentWidth 0.5 and the rest NaN give (50, 0).
     */
    public final void calcCartesianPoint(float sx, float sy, float ex, float ey) {
        float dx = ex - sx;
        float dy = ey - sy;
        float cx = Float.isNaN(this.percentWidth) ? 0.0f : this.percentWidth;
        float cy = Float.isNaN(this.offsetAngle) ? 0.0f : this.offsetAngle;
        float py = Float.isNaN(this.percentHeight) ? 0.0f : this.percentHeight;
        float px = Float.isNaN(this.percentAngle) ? 0.0f : this.percentAngle;
        this.calculatedX = (int) (sx + (dx * cx) + (dy * px));
        this.calculatedY = (int) (sy + (dx * cy) + (dy * py));
    }

    public final void calcPathPoint(int startX, int startY) {
        this.calculatedX = ((float) 0) + (((float) startX) * this.percentWidth);
        this.calculatedY = ((float) 0) + (((float) startY) * this.percentWidth);
    }

    /**
     * percentWidth moves along the start-end offset and percentHeight along that offset turned a
     * quarter turn. NaN is not replaced here, so an unset value makes the point NaN. Example:
     * start (0,0), end (10,0), width 0.5 and height 0.2 give (5, 2).
     */
    public final void calcPolarPoint(float sx, float sy, float ex, float ey) {
        float dx = ex - sx;
        float dy = ey - sy;
        float px = this.percentWidth;
        float py = this.percentHeight;
        this.calculatedX = sx + (dx * px) + ((-py) * dy);
        this.calculatedY = sy + (dy * px) + (dx * py);
    }

    public void calcPoint(int startX, int startY, float sx, float sy, float ex, float ey) {
        int i = this.positionType;
        if (i == 1) {
            calcPolarPoint(sx, sy, ex, ey);
        } else if (i != 2) {
            calcCartesianPoint(sx, sy, ex, ey);
        } else {
            calcPathPoint(startX, startY);
        }
    }

    public float getX() {
        return this.calculatedX;
    }

    public float getY() {
        return this.calculatedY;
    }

    /**
     * Recomputes the key's point on every call, then tests a square rather than a circle: each
     * axis must be strictly within Touch_Radius (20) of the tracked point.
     */
    public boolean isTouchingPoint(int startX, int startY, Point start, Point end, float mLastTracked_x, float mLastTracked_y) {
        calcPoint(startX, startY, start.getX(), start.getY(), end.getX(), end.getY());
        return Math.abs(mLastTracked_x - this.calculatedX) < Touch_Radius && Math.abs(mLastTracked_y - this.calculatedY) < Touch_Radius;
    }

    @Override
    public KeyAttributeBase copyInstance() {
        // copyFrom also copies calculatedX and calculatedY, so a copy keeps the last computed
        // point.
        KeyPositionBase k = new KeyPositionBase();
        k.copyFrom(this);
        return k;
    }

    @Override
    public KeyAttributeBase copyFrom(KeyAttributeBase src) {
        super.copyFrom(src);
        // src must be a KeyPositionBase or this throws ClassCastException.
        KeyPositionBase k = (KeyPositionBase) src;
        this.target = k.target;
        this.positionType = k.positionType;
        this.curveType = k.curveType;
        this.frame = k.frame;
        this.position = k.position;
        this.percentX = k.percentX;
        this.percentY = k.percentY;
        this.percentWidth = k.percentWidth;
        this.percentHeight = k.percentHeight;
        this.percentAngle = k.percentAngle;
        this.offsetAngle = k.offsetAngle;
        this.calculatedX = k.calculatedX;
        this.calculatedY = k.calculatedY;
        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyInstance();
    }
}
