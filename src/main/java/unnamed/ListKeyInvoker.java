/*
 * Two-argument function that casts its arguments to String and List and forwards them to
 * ListKeys.of; the int constructor ignores its argument.
 */
package unnamed;

import java.util.List;

public final class ListKeyInvoker implements ComposeLambda2 {
    public ListKeyInvoker() {}

    @Override
    public final Object invoke(Object key, Object list) {
        return ListKeys.of((String) key, (List) list);
    }

    public ListKeyInvoker(int i) {}
}
