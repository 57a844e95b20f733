/*
 * Removes from the bound list the element at the Integer position passed to invoke; intValue
 * forces removal by index, then returns ht6.a.
 */
package unnamed;

import java.util.List;

public final class RemoveAtFunction implements ActionHandler {
    public final List items;

    @Override
    public final Object invoke(Object index) {
        items.remove(((Integer) index).intValue());
        return ht6.a;
    }

    public RemoveAtFunction(List items) {
        this.items = items;
    }
}
