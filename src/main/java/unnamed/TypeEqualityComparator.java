/*
 * Adapts TypeEqualityChecker: isEqual passes the strict flag and two ClassMatchers fixed at
 * construction, with the two types, to TypeChecks.checkEquality and returns its answer unchanged.
 */
package unnamed;

public class TypeEqualityComparator implements TypeComparison.TypeEqualityChecker {
    public final boolean strict;
    public final ClassMatcher leftMatcher;
    public final ClassMatcher rightMatcher;

    public TypeEqualityComparator(boolean strict, ClassMatcher leftMatcher, ClassMatcher rightMatcher) {
        this.strict = strict;
        this.leftMatcher = leftMatcher;
        this.rightMatcher = rightMatcher;
    }

    @Override
    public boolean isEqual(GenericType left, GenericType right) {
        return TypeChecks.checkEquality(strict, leftMatcher, rightMatcher, left, right);
    }
}
