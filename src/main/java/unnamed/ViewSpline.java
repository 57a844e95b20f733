/*
 * Turns a named view property into a spline that writes its interpolated value onto a View.
 * makeSpline maps a property name to one subclass, and makeCustom wraps custom attribute keyframes
 * in ArraySplineSet. Each fixed-property subclass's setProperty reads getValue at t from the
 * inherited spline and passes it to the matching View setter. ArraySplineSet instead builds its
 * own multi-value curve in setup, which must run before setProperty.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.reflect.Reflection;
import runtime.strings.StringDecoder;

public abstract class ViewSpline extends SplineSet {
    public static final String TAG = StringDecoder.decode("PVCIwX");

    /**
     * Subclasses write the spline value at time t onto the given view.
     */
    public abstract void setProperty(View view, float t);

    /**
     * Always returns an ArraySplineSet; attribute must contain the separator its constructor
     * splits on.
     */
    public static ViewSpline makeCustom(String attribute, SparseArray<ConstraintAttribute> attrList) {
        return new ArraySplineSet(attribute, attrList);
    }

    public static ViewSpline makeSpline(String name) {
        // A null name throws NullPointerException here, before any matching.
        name.getClass();
        // 65535 is the no-match marker: it reaches the default branch, so an unknown name returns
        // null.
        char c = 65535;
        // The hash picks a candidate and equals confirms it, so a different string with the same
        // hash still leaves c at 65535. Example: a name that hashes to -1001078227 and equals that
        // case's string sets c to 5 and yields a ProgressSet.
        switch (name.hashCode()) {
            case -1249320806:
                if (name.equals(StringDecoder.decode("PVCIwq"))) {
                    c = 0;
                    break;
                }
                break;
            case -1249320805:
                if (name.equals(StringDecoder.decode("PVCIwz"))) {
                    c = 1;
                    break;
                }
                break;
            case -1225497657:
                if (name.equals(StringDecoder.decode("PVCIwQ"))) {
                    c = 2;
                    break;
                }
                break;
            case -1225497656:
                if (name.equals(StringDecoder.decode("PVCIwW"))) {
                    c = 3;
                    break;
                }
                break;
            case -1225497655:
                if (name.equals(StringDecoder.decode("PVCIwL"))) {
                    c = 4;
                    break;
                }
                break;
            case -1001078227:
                if (name.equals(StringDecoder.decode("PVCIwD"))) {
                    c = 5;
                    break;
                }
                break;
            case -908189618:
                if (name.equals(StringDecoder.decode("PVCIwr"))) {
                    c = 6;
                    break;
                }
                break;
            case -908189617:
                if (name.equals(StringDecoder.decode("PVCIw6"))) {
                    c = 7;
                    break;
                }
                break;
            case -797520672:
                if (name.equals(StringDecoder.decode("PVCIw0"))) {
                    c = '\b';
                    break;
                }
                break;
            case -760884510:
                if (name.equals(StringDecoder.decode("PVCIwp"))) {
                    c = '\t';
                    break;
                }
                break;
            case -760884509:
                if (name.equals(StringDecoder.decode("PVCIwN"))) {
                    c = '\n';
                    break;
                }
                break;
            case -40300674:
                if (name.equals(StringDecoder.decode("PVCIwy"))) {
                    c = 11;
                    break;
                }
                break;
            case -4379043:
                if (name.equals(StringDecoder.decode("PVCIwG"))) {
                    c = '\f';
                    break;
                }
                break;
            case 37232917:
                if (name.equals(StringDecoder.decode("PVCIwl"))) {
                    c = '\r';
                    break;
                }
                break;
            case 92909918:
                if (name.equals(StringDecoder.decode("PVCIwg"))) {
                    c = 14;
                    break;
                }
                break;
            case 156108012:
                if (name.equals(StringDecoder.decode("PVCIwJ"))) {
                    c = 15;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // Every subclass that takes an int constructor argument ignores it.
                return new RotationXSet(0);
            case 1:
                return new RotationYSet(0);
            case 2:
                return new TranslationXSet(0);
            case 3:
                return new TranslationYSet(0);
            case 4:
                return new TranslationZSet(0);
            case 5:
                return new ProgressSet();
            case 6:
                return new ScaleXSet(0);
            case 7:
                return new ScaleYSet(0);
            // Indexes 8, 14 and 15 all yield an AlphaSet, so three names share one property.
            case '\b':
                return new AlphaSet(0);
            case '\t':
                return new PivotXSet(0);
            case '\n':
                return new PivotYSet(0);
            case 11:
                return new RotationSet(0);
            case '\f':
                return new ElevationSet(0);
            case '\r':
                return new PathRotateSet();
            case 14:
                return new AlphaSet(0);
            case 15:
                return new AlphaSet(0);
            default:
                return null;
        }
    }

    public static class AlphaSet extends ViewSpline {
        public AlphaSet() {
        }

        public AlphaSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            // Evaluates the inherited spline at f and sets the view's alpha to that value; the
            // sibling classes below follow the same pattern, each with its own setter.
            view.setAlpha(getValue(f));
        }
    }

    public static class ElevationSet extends ViewSpline {
        public ElevationSet() {
        }

        public ElevationSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setElevation(getValue(f));
        }
    }

    public static class RotationSet extends ViewSpline {
        public RotationSet() {
        }

        public RotationSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setRotation(getValue(f));
        }
    }

    public static class RotationXSet extends ViewSpline {
        public RotationXSet() {
        }

        public RotationXSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setRotationX(getValue(f));
        }
    }

    public static class RotationYSet extends ViewSpline {
        public RotationYSet() {
        }

        public RotationYSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setRotationY(getValue(f));
        }
    }

    public static class PivotXSet extends ViewSpline {
        public PivotXSet() {
        }

        public PivotXSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setPivotX(getValue(f));
        }
    }

    public static class PivotYSet extends ViewSpline {
        public PivotYSet() {
        }

        public PivotYSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setPivotY(getValue(f));
        }
    }

    public static class PathRotateSet extends ViewSpline {
        /**
         * Does nothing: rotation for this spline is set only through setPathRotate.
         */
        @Override
        public void setProperty(View view, float f) {
        }

        public void setPathRotate(View view, float f, double d, double d2) {
            // Adds the path direction, atan2(d2, d) in degrees, to the spline value. Example:
            // getValue 10, d 1 and d2 1 give rotation 55.
            view.setRotation(getValue(f) + ((float) Math.toDegrees(Math.atan2(d2, d))));
        }
    }

    public static class ScaleXSet extends ViewSpline {
        public ScaleXSet() {
        }

        public ScaleXSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setScaleX(getValue(f));
        }
    }

    public static class ScaleYSet extends ViewSpline {
        public ScaleYSet() {
        }

        public ScaleYSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setScaleY(getValue(f));
        }
    }

    public static class TranslationXSet extends ViewSpline {
        public TranslationXSet() {
        }

        public TranslationXSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setTranslationX(getValue(f));
        }
    }

    public static class TranslationYSet extends ViewSpline {
        public TranslationYSet() {
        }

        public TranslationYSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setTranslationY(getValue(f));
        }
    }

    public static class TranslationZSet extends ViewSpline {
        public TranslationZSet() {
        }

        public TranslationZSet(int ignored) {
        }

        @Override
        public void setProperty(View view, float f) {
            view.setTranslationZ(getValue(f));
        }
    }

    public static class ProgressSet extends ViewSpline {
        /**
         * Set after a failed reflective lookup so the search is not repeated.
         */
        public boolean mNoMethod = false;

        @Override
        public void setProperty(View view, float f) {
            // A MotionLayout gets setProgress directly, without reflection.
            if (view instanceof MotionLayout) {
                ((MotionLayout) view).setProgress(getValue(f));
                return;
            }
            // Once the lookup has failed, later calls skip reflection entirely; a method that is
            // found is looked up again on each call.
            if (!this.mNoMethod) {
                Method method;
                try {
                    method = Reflection.getMethod(view.getClass(), "setProgress", Float.TYPE);
                } catch (NoSuchMethodException e) {
                    this.mNoMethod = true;
                    method = null;
                }
                if (method != null) {
                    try {
                        // Access and invocation failures are swallowed, so the call simply
                        // returns.
                        method.invoke(view, new Object[]{Float.valueOf(getValue(f))});
                    } catch (IllegalAccessException | InvocationTargetException e) {
                    }
                }
            }
        }
    }

    public static class ArraySplineSet extends ViewSpline {
        /**
         * customValues maps integer keys to attributes, and setup scales each key to a time.
         */
        public String attributeName;
        public SparseArray<ConstraintAttribute> customValues;
        /**
         * Scratch buffer sized in setup and shared by setup and setProperty.
         */
        public float[] tmpValue;

        @Override
        public void setFloatValue(int i, float f) {
            // Always throws: this class takes its values from customValues, not from single
            // floats.
            throw new RuntimeException(StringDecoder.decode("PVC2Kr"));
        }

        public ArraySplineSet(String attribute, SparseArray<ConstraintAttribute> attrList) {
            // Keeps the second piece of the split; an attribute without the separator yields one
            // piece, so index 1 throws ArrayIndexOutOfBoundsException.
            this.attributeName = attribute.split(StringDecoder.decode("PVC2K6"))[1];
            this.customValues = attrList;
        }

        @Override
        public void setup(int curveType) {
            // Builds one knot per entry: size entries give size times and a value table of size
            // rows, with the row width taken from the first entry's p().
            int size = this.customValues.size();
            int numberOfInterpolatedValues = this.customValues.valueAt(0).p();
            double[] times = new double[size];
            this.tmpValue = new float[numberOfInterpolatedValues];
            double[][] values = new double[size][numberOfInterpolatedValues];
            for (int i2 = 0; i2 < size; i2++) {
                int keyAt = this.customValues.keyAt(i2);
                ConstraintAttribute valueAt = this.customValues.valueAt(i2);
                // Keys are scaled by 0.01, so key 50 becomes time 0.5.
                times[i2] = keyAt * 0.01d;
                // tmpValue is reused as scratch for every entry, and its length fixes how many
                // values per row are copied.
                valueAt.l(this.tmpValue);
                int i3 = 0;
                while (true) {
                    float[] current = this.tmpValue;
                    if (i3 >= current.length) {
                        break;
                    }
                    values[i2][i3] = current[i3];
                    i3++;
                }
            }
            // The fitted curve replaces any earlier one; points added by setPoint after this stay
            // unused until setup runs again.
            this.curve = CurveFit.get(curveType, times, values);
        }

        @Override
        public void setProperty(View view, float f) {
            // Relies on tmpValue and curve set by setup; the first custom attribute goes to
            // ViewAttributeHelper with the new values.
            this.curve.evaluate(f, this.tmpValue);
            ViewAttributeHelper.apply(this.customValues.valueAt(0), view, this.tmpValue);
        }

        public void setPoint(int i, ConstraintAttribute constraintAttribute) {
            // append adds the keyframe to customValues for the next setup run.
            this.customValues.append(i, constraintAttribute);
        }
    }
}
