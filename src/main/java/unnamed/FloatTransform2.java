/*
 * Easing whose transform passes the value straight to EasingMath.compute and returns the result.
 */
package unnamed;

public final class FloatTransform2 implements Easing {
    public FloatTransform2() {}

    @Override
    public final float transform(float value) {
        return EasingMath.compute(value);
    }

    public FloatTransform2(int unused) {}
}
