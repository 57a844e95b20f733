/*
 * Adapts a two-argument lambda by casting its arguments to Composer and Integer and rendering
 * ComposableSamples.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerInvoker2 implements ComposeLambda2 {
    public ComposerInvoker2() {}

    @Override // unnamed.ComposeLambda2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        return ComposableSamples.render(composer, (Integer) second);
    }

    public ComposerInvoker2(int i) {}
}
