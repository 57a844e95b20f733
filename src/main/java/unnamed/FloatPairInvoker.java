/*
 * Adapts a two-argument lambda call to Scrollable2DNode.launchScrollFling on the held target. It
 * casts both arguments to Float and returns true once the call returns.
 */
package unnamed;

public final class FloatPairInvoker implements ComposeLambda2 {
    public final Scrollable2DNode target;

    public FloatPairInvoker(Scrollable2DNode target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scrollable2DNode.launchScrollFling(target, (Float) p1, (Float) p2);
        return Boolean.TRUE;
    }
}
