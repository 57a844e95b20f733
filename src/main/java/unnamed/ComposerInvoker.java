/*
 * Casts its two arguments to the composer type and to Integer, passes them to
 * TripDetailProductCardSingletons.buildBasicCard and returns that result.
 */
package unnamed;

public final class ComposerInvoker implements ComposeLambda2 {
    public ComposerInvoker() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return TripDetailProductCardSingletons.buildBasicCard((androidx.compose.runtime.a) composer, (Integer) changed);
    }

    public ComposerInvoker(int i) {}
}
