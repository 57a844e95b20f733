/*
 * An int consumer whose accept may throw the checked type E. noOp shares one do-nothing instance,
 * and andThen chains two consumers on the same value.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ThrowingIntConsumer<E extends Throwable> {
    ThrowingIntConsumer NO_OP = value -> {};

    static <E extends Throwable> ThrowingIntConsumer<E> noOp() {
        // The unchecked cast is harmless because the shared lambda never throws, so one instance
        // serves every E.
        return (ThrowingIntConsumer<E>) NO_OP;
    }

    void accept(int value) throws E;

    default ThrowingIntConsumer<E> andThen(ThrowingIntConsumer<E> after) {
        Objects.requireNonNull(after);
        // If this.accept throws, after is never run and the exception propagates.
        return (value) -> {
            this.accept(value);
            after.accept(value);
        };
    }
}
