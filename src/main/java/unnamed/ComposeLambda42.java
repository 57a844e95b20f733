/*
 * Bridges the four-argument lambda interface to ComposableSingletons21.FirstPreview by casting its
 * arguments to ComposeModifier, Integer, Composer and Integer in that order; a wrong type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeLambda42 implements ComposeLambda4 {
    public ComposeLambda42() {}

    @Override
    public final Object invoke(Object modifier, Object value, Object composer, Object changed) {
        return ComposableSingletons21.FirstPreview((ComposeModifier) modifier, (Integer) value, (Composer) composer, (Integer) changed);
    }

    public ComposeLambda42(int ignored) {}
}
