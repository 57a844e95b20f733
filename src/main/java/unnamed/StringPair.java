/*
 * Holds two non-null strings whose field names are swapped relative to the getters: the
 * constructor's first argument is stored in second and returned by getFirst.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class StringPair extends AbstractPair {

    @NonNull2
    public final String second;
    @NonNull2
    public final String first;

    public StringPair(@NonNull2 String second, @NonNull2 String first) {
        super();
        Intrinsics.p(second, StringDecoder.decode("PVCY6E"));
        Intrinsics.p(first, StringDecoder.decode("PVCY6d"));
        this.second = second;
        this.first = first;
    }

    @Override
    @NonNull2
    public String getSecond() {
        return this.first;
    }

    @Override
    @NonNull2
    public String getFirst() {
        return this.second;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof StringPair)) {
            return false;
        } else {
            StringPair stringPair = (StringPair) obj;
            // Compares field by field through Intrinsics.g, checking the second field first.
            if (!Intrinsics.g(this.second, stringPair.second)) {
                return false;
            } else {
                return Intrinsics.g(this.first, stringPair.first);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: new StringPair("a", "b") hashes to "b".hashCode() + 31 * "a".hashCode() = 98 +
        // 3007 = 3105.
        return this.first.hashCode() + this.second.hashCode() * 31;
    }

    @Override
    @NonNull2
    public String toString() {
        // Concatenates with no separator, so ("ab", "c") and ("a", "bc") both print as "abc".
        return this.second + this.first;
    }


}
