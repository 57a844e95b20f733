/*
 * Two-argument lambda that casts its arguments to a Composer and an Integer and returns the result
 * of CalloutCardSingletons.calloutCardPreviewAll called with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeInvokerA implements ComposeLambda2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        return CalloutCardSingletons.calloutCardPreviewAll((Composer) p1, (Integer) p2);
    }
}
