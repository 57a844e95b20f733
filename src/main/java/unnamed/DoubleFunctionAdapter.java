/*
 * Adapts TransformParams to DoubleTransform: evaluate passes the stored params and each input to
 * CurveMath.Companion.apply and returns that value.
 */
package unnamed;

public final class DoubleFunctionAdapter implements DoubleTransform {
    public final TransformParams function;

    public DoubleFunctionAdapter(
            TransformParams params
    ) {
        this.function = params;
    }

    @Override
    public final double evaluate(double d) {
        return CurveMath.Companion.apply(function, d);
    }
}
