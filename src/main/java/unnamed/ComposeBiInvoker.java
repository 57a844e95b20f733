/*
 * Adapts ComposableSamples.content to a two-argument lambda by casting its untyped arguments to a
 * Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeBiInvoker implements ComposeLambda2
{
    public ComposeBiInvoker() {}

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        return ComposableSamples.content((Composer) composer, (Integer) changed);
    }

    public ComposeBiInvoker(int i) {}
}
