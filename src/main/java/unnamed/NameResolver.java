/*
 * Casts the argument to String and passes it to ActiveResultsPreview.onTextBridge.
 */
package unnamed;

public final class NameResolver implements ActionHandler {
    public NameResolver() {}

    @Override
    public final Object invoke(Object name) {
        return ActiveResultsPreview.onTextBridge((String) name);
    }

    public NameResolver(int unused) {}
}
