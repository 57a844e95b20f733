/*
 * Bridges the two-argument lambda interface to ComposableSingletons20.render by casting its
 * arguments to Composer and Integer; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeLambda22 implements ComposeLambda2 {
    public ComposeLambda22() {}

    @Override
    public final Object invoke(Object composer, Object parametersProvider) {
        return ComposableSingletons20.render((Composer) composer, (Integer) parametersProvider);
    }

    public ComposeLambda22(int ignored) {}
}
