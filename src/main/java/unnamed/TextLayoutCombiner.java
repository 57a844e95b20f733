/*
 * Casts its first argument to TextScope and its second to androidx.compose.ui.text.i.b, then
 * returns what r.A gives for them.
 */
package unnamed;

public final class TextLayoutCombiner implements ComposeLambda2 {
    public TextLayoutCombiner() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return androidx.compose.ui.text.r.A((TextScope) obj, (androidx.compose.ui.text.i.b) obj2);
    }

    public TextLayoutCombiner(int i) {}
}
