/*
 * Orders Class objects through ClassOrder.compare; non-Class arguments throw ClassCastException,
 * and the int constructor ignores its argument.
 */
package unnamed;

import java.util.Comparator;

public final class ClassComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ClassOrder.compare((Class) a, (Class) b);
    }

    public ClassComparator() {
    }

    public ClassComparator(int i) {
    }
}
