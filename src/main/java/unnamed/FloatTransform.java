/*
 * Fraction curve that maps each input through Curves.evaluate.
 */
package unnamed;

public final class FloatTransform implements FractionCurve {
    public FloatTransform() {}

    @Override
    public final float map(float f) {
        return Curves.evaluate(f);
    }

    public FloatTransform(int i) {}
}
