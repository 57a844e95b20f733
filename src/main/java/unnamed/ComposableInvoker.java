/*
 * Adapts ScreenContent.content to a two-argument lambda, casting its arguments to Composer and
 * Integer before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableInvoker implements ComposeLambda2 {
    public ComposableInvoker() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ScreenContent.content((Composer) composer, (Integer) changed);
    }

    public ComposableInvoker(int unused) {
    }
}
