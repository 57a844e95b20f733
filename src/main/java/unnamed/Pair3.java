package unnamed;

import androidx.annotation.Nullable;
import java.util.Objects;

/**
 * Contains two nullable values of different types.
 *
 * @param <T> Type of first value
 * @param <U> Type of second value
 */
public final class Pair3<T, U> {

    public final T first;
    public final U second;

    /**
     * Either slot may be null; hasFirst and hasSecond report which ones are set.
     */
    public Pair3(@Nullable T first, @Nullable U second) {
        this.first = first;
        this.second = second;
    }

    public static <T, U> Pair3<T, U> of(T first, U second) {
        return new Pair3<>(first, second);
    }

    /**
     * Return the first slot, which may be null.
     * To check whether the first slot is present use {@link #hasFirst()}.
     */
    @Nullable
    public T getFirst() {
        return this.first;
    }

    /**
     * Return the second slot, which may be null.
     * To check whether the second slot is present use {@link #hasSecond()}.
     */
    @Nullable
    public U getSecond() {
        return this.second;
    }

    /**
     * Checks if this instance holds a non-null value in the first slot.
     *
     * @return True if the first slot is not null.
     */
    public boolean hasFirst() {
        return first != null;
    }

    /**
     * Checks if this instance holds a non-null value in the second slot.
     *
     * @return True if the second slot is not null.
     */
    public boolean hasSecond() {
        return second != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Type arguments are erased, so any Pair3 with equal slots matches, whatever its declared
        // T and U.
        if (!(o instanceof Pair3<?, ?> pair)) {
            return false;
        }
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null slots hash as 0. A first hash of 3 and a second hash of 5 give 31 * 3 + 5 = 98.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
