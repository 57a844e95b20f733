/*
 * Read-only list view of two leading items plus an array that is not copied. Indexes 0 and 1 are
 * first and second, index 2 is rest[0], and size is rest.length + 2.
 */
package unnamed;

import java.util.AbstractList;

public class VarargsList extends AbstractList {
    public final Object first;
    public final Object second;
    public final Object[] rest;

    public VarargsList(Object first, Object second, Object[] rest) {
        this.first = first;
        this.second = second;
        this.rest = rest;
    }

    @Override
    public Object get(int index) {
        return index == 0 ? this.first : index == 1 ? this.second : this.rest[index - 2];
    }

    @Override
    public int size() {
        return this.rest.length + 2;
    }
}
