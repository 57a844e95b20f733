/*
 * An Easing whose transform passes the progress value unchanged to EasingFunctions.compute and
 * returns its result.
 */
package unnamed;

public final class FloatToFloatFunction implements Easing {

    public FloatToFloatFunction() {}

    @Override
    public final float transform(float progress) {
        return EasingFunctions.compute(progress);
    }

    public FloatToFloatFunction(int i) {}
}
