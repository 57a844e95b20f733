/*
 * Int-to-R function that may throw E. NOP returns null for every int, and nop() returns that same
 * shared instance cast to the requested types.
 */
package unnamed;

@FunctionalInterface
public interface FailableIntFunction<R, E extends Throwable> {

    @SuppressWarnings("rawtypes")
    FailableIntFunction NOP = t -> null;

    @SuppressWarnings("unchecked")
    static <R, E extends Throwable> FailableIntFunction<R, E> nop() {
        return NOP;
    }

    R apply(int t) throws E;

}
