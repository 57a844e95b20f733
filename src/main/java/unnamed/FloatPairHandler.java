/*
 * A two-argument callback that casts both arguments to Float, forwards them with its owner to
 * FloatPairOwner.onFloatPair, and returns Boolean.TRUE.
 */
package unnamed;

public final class FloatPairHandler implements ComposeLambda2 {
    public final FloatPairOwner owner;

    public FloatPairHandler(FloatPairOwner f) {
        this.owner = f;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        FloatPairOwner.onFloatPair(this.owner, (Float) first, (Float) second);
        return Boolean.TRUE;
    }
}
