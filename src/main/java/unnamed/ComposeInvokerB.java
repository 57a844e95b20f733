/*
 * Two-argument lambda that casts its arguments to a Composer and an Integer and returns the result
 * of CalloutCardPreviews.calloutCardPreviewAll called with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeInvokerB implements ComposeLambda2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        return CalloutCardPreviews.calloutCardPreviewAll((Composer) p1, (Integer) p2);
    }
}
