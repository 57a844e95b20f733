/*
 * Two-argument lambda that casts its inputs to TextStyle and q and returns s.i applied to them.
 * The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.text.q;

public final class TextStyleMerger implements ComposeLambda2 {
    public TextStyleMerger() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        return androidx.compose.ui.text.s.i((TextStyle) p1, (q) p2);
    }

    public TextStyleMerger(int i) {}
}
