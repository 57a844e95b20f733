/*
 * Adapts StringRangeChecker.check to ElementComparator by casting path to String and checker to
 * StringRangeChecker; wrong types throw ClassCastException.
 */
package unnamed;

public final class RangeElementComparator implements ElementSearch.ElementComparator {
    public RangeElementComparator() {}

    @Override
    public final boolean compare(Object path, int type, int typeOffset, Object checker) {
        return StringRangeChecker.check((String) path, type, typeOffset, (StringRangeChecker) checker);
    }

    public RangeElementComparator(int i) {}
}
