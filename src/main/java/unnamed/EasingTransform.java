/*
 * Adapts EasingCurves.applyCurve to the Easing interface; neither constructor stores anything.
 */
package unnamed;

public final class EasingTransform implements Easing {

    public EasingTransform() {
    }

    @Override // unnamed.Easing
    public final float transform(float f) {
        return EasingCurves.applyCurve(f);
    }

    public EasingTransform(int i) {
    }
}
