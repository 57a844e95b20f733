/*
 * Immutable pair of two strings, both marked @Required, set in the constructor and read back
 * through getFirst and getSecond.
 */
package unnamed;

public final class StringPair2 {
    @Required
    public final String first;

    @Required
    public final String second;

    public StringPair2(@Required String first, @Required String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
