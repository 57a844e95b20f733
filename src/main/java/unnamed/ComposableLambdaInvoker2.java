/*
 * Adapts PreviewContent.content to a two-argument lambda, casting the first argument to Composer
 * and the second to Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaInvoker2 implements ComposeLambda2 {
    public ComposableLambdaInvoker2() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PreviewContent.content((Composer) composer, (Integer) changed);
    }

    public ComposableLambdaInvoker2(int unused) {
    }
}
