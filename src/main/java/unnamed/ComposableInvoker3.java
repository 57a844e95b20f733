/*
 * Adapts a two-argument call to ComposableSingletons.render, casting the arguments to Composer and
 * Integer; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableInvoker3 implements Function2 {
    public ComposableInvoker3() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons.render((Composer) composer, (Integer) changed);
    }

    public ComposableInvoker3(int i) {
    }
}
