/*
 * The shared INSTANCE is built through the int constructor. invoke casts both arguments to
 * ComparedItem, so a non-null argument of another type throws ClassCastException before any result
 * is returned.
 */
package unnamed;

/**
 * Two-argument function that always returns false.
 */
public class AlwaysFalseComparator implements ComposeLambda2 {

    public static final AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator(0);

    public AlwaysFalseComparator() {}

    @Override
    public Object invoke(Object first, Object second) {
        ComparedItem firstItem = (ComparedItem)first;
        ComparedItem secondItem = (ComparedItem)second;
        return Boolean.FALSE;
    }

    public AlwaysFalseComparator(int i) {}
}
