/*
 * DoubleTransform that returns its input unchanged, so NaN and infinities pass through as they
 * are.
 */
package unnamed;

public final class IdentityFunction5
implements DoubleTransform {
    public IdentityFunction5() {
    }

    @Override
    public final double apply(double value) {
        return value;
    }

    public IdentityFunction5(int unused) {
    }
}
