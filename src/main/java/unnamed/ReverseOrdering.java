/*
 * Inverts a wrapped ordering by delegation. Comparisons swap their arguments, and each min or max
 * calls the opposite method on the wrapped ordering. Reversing again unwraps the ordering instead
 * of adding another layer.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

import crypto.strings.StringDecoder;

/**
 * An ordering that uses the reverse of a given order.
 *
 */
@ImmutableMarker
@GwtCompatible(serializable = true)
public final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
    public final Ordering<? super T> forward;

    public ReverseOrdering(Ordering<? super T> forward) {
        // The wrapped ordering must be non-null; requireNonNull throws NullPointerException
        // otherwise.
        this.forward = Objects.requireNonNull(forward);
    }

    @Override
    public int compare(@NullnessHint T b, @NullnessHint T a) {
        // The parameters are named in swapped order, so forward sees them reversed. With natural
        // ordering, compare(1, 2) becomes forward.compare(2, 1), which is positive, so 2 sorts
        // before 1.
        return forward.compare(a, b);
    }

    @Override
    public <S extends T> Ordering<S> reverse() {
        // Reversing twice returns the original ordering rather than a second wrapper.
        return (Ordering<S>) forward;
    }

    @Override
    public <E extends T> E min(Iterator<E> iterator) {
        // The smallest element under the reversed order is the largest under forward, so each min
        // overload maps to forward.max and each max overload maps to forward.min.
        return forward.max(iterator);
    }

    @Override
    public <E extends T> E min(Iterable<E> iterable) {
        return forward.max(iterable);
    }

    @Override
    public <E extends T> E min(@NullnessHint E a, @NullnessHint E b) {
        return forward.max(a, b);
    }

    @Override
    public <E extends T> E min(
            @NullnessHint E a, @NullnessHint E b, @NullnessHint E c, E... rest) {
        return forward.max(a, b, c, rest);
    }

    @Override
    public <E extends T> E max(Iterator<E> iterator) {
        return forward.min(iterator);
    }

    @Override
    public <E extends T> E max(Iterable<E> iterable) {
        return forward.min(iterable);
    }

    @Override
    public <E extends T> E max(@NullnessHint E a, @NullnessHint E b) {
        return forward.min(a, b);
    }

    @Override
    public <E extends T> E max(
            @NullnessHint E a, @NullnessHint E b, @NullnessHint E c, E... rest) {
        return forward.min(a, b, c, rest);
    }

    @Override
    public boolean equals(@NullableArg Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            ReverseOrdering<?> that = (ReverseOrdering<?>) object;
            // Two reversals are equal exactly when their wrapped orderings are equal.
            return this.forward.equals(that.forward);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Negation keeps this hash apart from the wrapped ordering's own hash, except when that
        // hash is 0 or Integer.MIN_VALUE.
        return -forward.hashCode();
    }

    @Override
    public String toString() {
        String forwardString = String.valueOf(forward);
        // The first argument is a capacity hint: the length of the forward text plus 10 extra
        // characters.
        return StringConcatenator2.concat(forwardString.length() + 10, forwardString, StringDecoder.decode("PVCSgh"));
    }

    public static final long serialVersionUID = 0;
}
