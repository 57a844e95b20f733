/*
 * Abstract ByteSequence2 subclass that requires matchesAt, a boolean test taking a sequence, an
 * index and an end.
 */
package unnamed;

public abstract class SpanMatcher extends ByteSequence2 {
    public SpanMatcher() {}

    public abstract boolean matchesAt(ByteSequence2 points, int index, int end);

    public SpanMatcher(int unused) {}
}
