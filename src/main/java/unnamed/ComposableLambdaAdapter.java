/*
 * Two-argument function that casts its arguments to a Composer and an Integer and passes them to
 * the callout card preview.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaAdapter implements ComposeLambda2 {
    public ComposableLambdaAdapter() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        return CalloutCardSingletons.calloutCardPreview((Composer) p1, (Integer) p2);
    }

    public ComposableLambdaAdapter(int i) {}
}
