/*
 * Casts its argument to Context and returns what ContextHelper.resolve produces for it.
 */
package unnamed;

import android.content.Context;

public final class ContextResolver implements ActionHandler {
    public ContextResolver() {}

    @Override
    public final Object invoke(Object obj) {
        Object resolved = ContextHelper.resolve((Context) obj);
        return resolved;
    }

    public ContextResolver(int i) {}
}
