/*
 * Adapts a two-argument compose lambda by casting its arguments and delegating to
 * CardSingletons.textColumnComposable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeRunner implements ComposeLambda2 {
    public ComposeRunner() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException here.
        return CardSingletons.textColumnComposable((Composer) obj, (Integer) obj2);
    }

    /**
     * The int argument is ignored.
     */
    public ComposeRunner(int i) {}
}
