/*
 * Adapts CarouselComposableSingletons.itemContent to a three-argument lambda, casting the index
 * and change flags to Integer and the middle argument to a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeTernaryInvoker implements ComposeLambda3
{
    public ComposeTernaryInvoker() {}

    @Override
    public final Object invoke(Object index, Object composer, Object changed)
    {
        return CarouselComposableSingletons.itemContent((Integer) index, (Composer) composer, (Integer) changed);
    }

    public ComposeTernaryInvoker(int i) {}
}
