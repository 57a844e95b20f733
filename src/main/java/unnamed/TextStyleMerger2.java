/*
 * A two-argument lambda that casts its arguments to StyleScope and StyleAttribute and returns the
 * result of androidx.compose.ui.text.r.g on them. Both constructors do nothing, and the int
 * argument is ignored.
 */
package unnamed;

public final class TextStyleMerger2 implements ComposeLambda2 {
    public TextStyleMerger2() {}

    public final Object invoke(final Object o, final Object o2) {
        final StyleScope scope = (StyleScope)o;
        final StyleAttribute attribute = (StyleAttribute)o2;
        return androidx.compose.ui.text.r.g(scope, attribute);
    }

    public TextStyleMerger2(int i) {}
}
