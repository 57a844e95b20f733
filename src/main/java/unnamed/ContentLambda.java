/*
 * Two-argument lambda that casts its arguments to Composer and Integer and returns
 * ContentRenderer.render called with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements ComposeLambda {
    public ContentLambda() {}

    @Override
    public final Object invoke(Object composer, Object changedBitmask) {
        return ContentRenderer.render(
                (Composer) composer,
                (Integer) changedBitmask
        );
    }

    public ContentLambda(int unused) {}
}
