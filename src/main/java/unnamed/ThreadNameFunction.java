/*
 * Raw Function that casts each argument to Thread and returns its name; any other argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ThreadNameFunction implements Function {
    public ThreadNameFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object thread) {
        return ((Thread) thread).getName();
    }

    public ThreadNameFunction(int unused) {}
}
