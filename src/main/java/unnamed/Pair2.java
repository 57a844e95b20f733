/*
 * Immutable pair of two values of the same type, with value-based equality and hashing. Both
 * accessor pairs return the same fields, and equals compares each field through
 * EqualityChecks.areEqual.
 */
package unnamed;

import protection.strings.StringDecoder;

public final class Pair2<T> {
    public final T first;
    public final T second;

    public Pair2(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public final T component1() {
        return this.first;
    }

    public final T component2() {
        return this.second;
    }

    public final T getFirstValue() {
        return this.first;
    }

    public final T getSecondValue() {
        return this.second;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // An identity match returns early; other Pair2 instances are compared field by field,
        // whatever their type argument.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        if (!EqualityChecks.areEqual(this.first, pair2.first)) {
            return false;
        }
        return EqualityChecks.areEqual(this.second, pair2.second);
    }

    @Override
    public int hashCode() {
        T firstValue = this.first;
        int secondHash = 0;
        // A null field hashes as 0, so first hash 2 and second hash 5 give 2 * 31 + 5 = 67, and
        // (null, null) gives 0.
        int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        T secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    @NonNull2
    public String toString() {
        // Text is built as the decoded prefix, first, the decoded separator, then second, closed
        // with ')'.
        return StringBuilderHelper.appendAndClose(new StringBuilder(StringDecoder.decode("PVCdt0")).append(this.first).append(StringDecoder.decode("PVCdt6")), this.second, ')');
    }
}
